/*
 * Generic base activity: it creates the data binding from the layout id that a subclass returns
 * and then runs two setup hooks in a fixed order. It implements the click and list listener
 * interfaces itself, so a subclass registers this and overrides the matching callback. It also
 * owns one reusable progress dialog and a shortcut for starting screens by class.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that onCreate() names, then calls initView() and
 * initData(). View clicks go to onClickCallback, list item and item child clicks to
 * onItemClickCallback.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Null until onCreate binds the layout; initView and initData run after that, so both can use
     * it.
     */
    public B mDataBinding;
    public Context mContext;
    /**
     * Created by the first showDialog and reused after that.
     */
    private ProgressDialog mDialog;

    /**
     * Returns the layout id of the screen.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setContentView returns the typed binding; initView runs before initData, so views are
        // wired before data is loaded into them.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    protected void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks share the item callback, so a subclass tells them apart by view.getId().
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Shows a progress dialog with the text, or changes the text of the one already shown.
     */
    public void showDialog(String text) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            // Set only once, when the dialog is created; later calls change only the message.
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(text);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
