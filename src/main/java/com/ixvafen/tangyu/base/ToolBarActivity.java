package com.ixvafen.tangyu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvafen.tangyu.R;

/**
 * Base of the screens: sets the layout, binds the views, creates and attaches the presenter (which
 * may be null), then calls initAllMembersView.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    /**
     * The root of the layout from provideContentViewId.
     */
    protected View rootView;
    private Unbinder unbinder;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Bound here, so the views are set in initAllMembersView; a subclass binding again after
        // super.onCreate does no harm.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView();
    }

    /**
     * Fills the toolbar when the layout has one (title, button text, back closes the screen).
     * Subclasses call super first.
     */
    protected void initAllMembersView() {
        View toolBar = findViewById(R.id.toolbar);
        if (toolBar != null) {
            ((TextView) findViewById(R.id.tv_head)).setText(provideTitle());
            ((TextView) findViewById(R.id.tv_edit)).setText(provideButton());
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
    }

    public Context getContext() {
        return this;
    }

    public void finishActivity() {
        finish();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens the screen sliding in from the right.
     */
    public void startActivityByAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }
}
