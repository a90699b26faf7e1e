package com.prilania.toolbox.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * Presenter contract whose startLaunch begins the launcher's timed move toward the main screen.
 */
public interface LauncherPresenter extends BasePresenter {

    void startLaunch();
}
