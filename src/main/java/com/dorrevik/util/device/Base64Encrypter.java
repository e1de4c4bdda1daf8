/*
 * Obscures strings reversibly: their UTF-8 bytes are XOR-ed with a repeating key, then
 * Base64-encoded without line breaks. decrypt undoes the two steps in reverse order, so both sides
 * must use the same key. A null or empty key leaves the bytes unchanged, so the output is then
 * plain Base64.
 */
package com.dorrevik.util.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 带密钥的简单可逆加密：异或后再做 Base64 编码.
 */
public final class Base64Encrypter {

    private final byte[] keyBytes;

    public Base64Encrypter(String key) {
        this.keyBytes = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
    }

    /** 加密：UTF-8 字节与密钥循环异或，再转成 Base64 文本 */
    public final String encrypt(String s) {
        if (s == null) {
            return "";
        }
        byte[] data = xor(s.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** 解密：Base64 解码后与密钥循环异或；输入非法时返回空串 */
    public final String decrypt(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] data = Base64.decode(s, Base64.NO_WRAP);
            return new String(xor(data), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // 与密钥字节循环异或
    private byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Byte i uses key byte i mod key length: with a 3-byte key, data byte 4 pairs with key
            // byte 1.
            out[i] = keyBytes.length == 0 ? data[i] : (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return out;
    }
}
