package com.dorrevik.fragment;

import android.view.View;

final class HideProgressTask implements Runnable {
    final ProgressChromeClient chromeClient;

    HideProgressTask(ProgressChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public final void run() {
        chromeClient.fragment.progressBar.setVisibility(View.GONE);
    }
}
