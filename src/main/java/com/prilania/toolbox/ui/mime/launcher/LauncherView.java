package com.prilania.toolbox.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

/**
 * View contract the presenter calls through toMain once the launch delay is over.
 */
public interface LauncherView extends BaseView {

    void toMain();

}
