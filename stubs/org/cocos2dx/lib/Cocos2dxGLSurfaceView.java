// STAND-IN for the Cocos2d-x engine's Cocos2dxGLSurfaceView: a plain GLSurfaceView holding the shared button position and GL size.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public static Rect theCharBtnPos;
    public static Point theGLSize;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
