/*
 * Main screen that switches among three fragments with one transaction per tab tap. selectTab
 * marks only the chosen tab view as selected, hides every fragment the manager holds, then shows
 * the tagged fragment or creates it and adds it under that tag. The tab views send their clicks
 * through BaseAc's onClick to onClickCallback.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PlayFragment;

/**
 * The launcher: a tab bar over one fragment container. The home tab is shown first; a tab's
 * fragment is created on its first selection and then kept, hidden while another tab is shown.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {
    /**
     * These tags are also the keys that findFragmentByTag uses, so each must stay distinct and
     * match the checks in selectTab.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_PLAY = "play";
    private static final String TAG_FILE = "file";

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabHome.setOnClickListener(this);
        mDataBinding.tvTabPlay.setOnClickListener(this);
        mDataBinding.tvTabFile.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Runs on every onCreate, including after a configuration change, so the home tab is shown
        // again and any restored fragments are hidden.
        selectTab(mDataBinding.tvTabHome, TAG_HOME);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvTabHome:
                selectTab(mDataBinding.tvTabHome, TAG_HOME);
                break;
            case R.id.tvTabPlay:
                selectTab(mDataBinding.tvTabPlay, TAG_PLAY);
                break;
            case R.id.tvTabFile:
                selectTab(mDataBinding.tvTabFile, TAG_FILE);
                break;
            default:
                break;
        }
    }

    private void selectTab(TextView tab, String tag) {
        mDataBinding.tvTabHome.setSelected(tab == mDataBinding.tvTabHome);
        mDataBinding.tvTabPlay.setSelected(tab == mDataBinding.tvTabPlay);
        mDataBinding.tvTabFile.setSelected(tab == mDataBinding.tvTabFile);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding everything first leaves a single fragment visible after the commit; the target is
        // hidden too, but the show call later in the same transaction undoes that.
        for (Fragment shown : manager.getFragments()) {
            transaction.hide(shown);
        }
        // Looked up by tag, so fragments restored after a configuration change are reused.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // Any tag other than home or play creates a FileFragment.
            fragment = TAG_HOME.equals(tag) ? new HomeFragment()
                    : TAG_PLAY.equals(tag) ? new PlayFragment() : new FileFragment();
            transaction.add(mDataBinding.flContainer.getId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commit is asynchronous, so the switch takes effect on a later pass of the main thread.
        transaction.commit();
    }
}
