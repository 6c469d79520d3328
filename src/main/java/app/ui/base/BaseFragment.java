package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.ui.activity.main.MainActivity;

import app.styleable.GmsServices;

public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView {
    /**
     * Runs during construction, before subclass fields are initialised, so createPresenter must
     * not read them.
     */
    protected Presenter presenter = createPresenter();
    protected Unbinder unbinder;

    protected abstract Presenter createPresenter();

    protected abstract int getLayoutId();

    public abstract void loadData();

    protected void onViewReady() {
    }

    public ToolbarInfo getToolbarInfo(Context context) {
        return null;
    }

    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void hideLoading() {
        // Each forward checks the host first, because a detached fragment has none and such calls
        // are dropped.
        if (getActivity() != null) getActivity().hideLoading();
    }

    @Override
    public void showConnectionError() {
        if (getActivity() != null) getActivity().showConnectionError();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (getActivity() != null) getActivity().showErrorMessage(errorMessage);
    }

    @Override
    public void showLoading(String message) {
        if (getActivity() != null) getActivity().showLoading(message);
    }

    @Override
    public void showTimeoutError() {
        if (getActivity() != null) getActivity().showTimeoutError();
    }

    protected abstract boolean isTrackingEnabled();
    protected abstract String getScreenName();

    @Override
    public void h3(boolean isVisibleToUser) {
        super.h3(isVisibleToUser);
        // Tracking runs only when enabled. A visible fragment reports through a(...) when E0() is
        // non-null, a hidden one through c(...), and a visible one without a host reports nothing.
        if (isTrackingEnabled()) {
            String screenName = getScreenName();
            if (isVisibleToUser && E0() != null) {
                GmsServices.getAdsClient(Y0()).a(E0(), screenName);
            } else if (!isVisibleToUser) {
                GmsServices.getAdsClient(Y0()).c(screenName);
            }
        }
    }

    @Override
    public void Q1(Context context) {
        super.Q1(context);
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        super.T1(savedInstanceState);
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before inflation and binding, so onViewCreated cannot use this fragment's views.
        if (presenter != null) presenter.onViewCreated();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.b(this, view);
        onViewReady();
        return view;
    }

    @Override
    public void r2() {
        super.r2();
    }

    @Override
    public void b2() {
        super.b2();
    }

    @Override
    public void a2() {
        // Subscriptions are disposed before views are unbound, so callbacks stop before views go
        // away.
        if (presenter != null) presenter.dispose();
        unbinder.a();
        super.a2();
    }

    @Override
    public MainActivity getActivity() {
        // The cast fails for any host other than MainActivity.
        return (MainActivity) E0();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (getActivity() != null) getActivity().setProgressVisible(visible);
    }

    @Override
    public void showBlurDialog(String message, Runnable onOk) {
        if (getActivity() != null) getActivity().showBlurDialog(message, onOk);
    }
}
