/*
 * Entry screen that either asks for first-run consent or launches directly, then shows a splash ad
 * and opens MainActivity. onCreate sets the layout, attaches LauncherPresenterImpl, and calls
 * permissionsCheck. With no stored agreement it seeds the database from the bundled asset and
 * shows the consent dialog. Agreeing, or having agreed earlier, calls presenter.startLaunch, which
 * after its delay calls toMain back here. toMain initializes AdManager, and start then shows the
 * splash ad in binding.container and moves to MainActivity when it ends.
 */
package com.prilania.toolbox.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementPrefs;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prilania.toolbox.common.App;
import com.prilania.toolbox.dao.DatabaseManager;
import com.prilania.toolbox.databinding.ActivityLauncherBinding;
import com.prilania.toolbox.entitys.WallpaperEntity;
import com.prilania.toolbox.ui.mime.main.MainActivity;

import java.lang.reflect.Type;
import java.util.List;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter has to exist before permissionsCheck, because when agreement is already
        // stored it calls presenter.startLaunch right away.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();

    }

    // Loads the bundled wallpaper data into the database
    private void initData() {
        // The asset is read and parsed on the main thread. The TypeToken keeps the
        // List<WallpaperEntity> element type, so Gson builds entities rather than generic maps.
        String json = ResourceUtils.readAssets2String("touxiang_wallpaper_data.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<WallpaperEntity>>() {
        }.getType();
        List<WallpaperEntity> entities = gson.fromJson(json, listType);
        DatabaseManager.getInstance(getApplicationContext()).getWallpaperEntityDao().insertAll(entities);
    }

    private void permissionsCheck() {
        if (!AgreementPrefs.isAgreed(this)) {
            // Seeding runs on every start until the agreement is saved, so insertAll can receive
            // the same rows more than once; what it does with repeats depends on the DAO's
            // conflict handling.
            initData();
            showPermissionsDialog();
        } else {
            presenter.startLaunch();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.DialogListener() {
            @Override
            public void onAgreementClick() {
                //用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "ogm盒子");
                startActivity(intent);
            }

            @Override
            public void onRefuse() {
                // Refusal is handed to the application object; nothing more happens in this
                // activity.
                VTBApplication.getInstance().onPrivacyRefused();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "ogm盒子");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                VTBApplication.getInstance().onPrivacyAgreed();
                // The launch begins before the agreement flag is written, so the next start takes
                // the direct path only once setAgreed has run.
                presenter.startLaunch();
                AgreementPrefs.setAgreed(LauncherActivity.this, true);
            }
        });
        // Shows the dialog only if the activity is not already closing, since showing a dialog on
        // a closing window can fail.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.AdCallback() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // Swallow touches while the manager reports it is showing
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (AdManager.getInstance().isShowing()) {
                    return true;
                }
                // While no ad is showing, the masker passes touches through to the views
                // underneath.
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void toMain() {
        // The splash ad can only be shown after the ad SDK has been initialized with the app's
        // channel, so start waits for onInitComplete.
        AdManager.getInstance().init(this, App.channel, new AdManager.InitCallback() {
            @Override
            public void onInitComplete() {
                start();
            }
        });
    }

    public void hideLoading() {
        hideLoadingDialog();
    }
}
