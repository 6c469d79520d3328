/*
 * Base for fragments that act as MVP views. The presenter is built when the fragment object is
 * constructed. It is told onViewCreated before the layout is inflated and bound, and disposed when
 * the view is destroyed. Every BaseView feedback call is forwarded to the host MainActivity and
 * dropped while no activity is attached. Visibility changes are reported to analytics when a
 * subclass enables tracking.
 */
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
     * As a field initialiser, createPresenter runs during construction, before subclass field
     * initialisers run and before the fragment is attached.
     */
    protected P presenter = createPresenter();
    protected Unbinder unbinder;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    public abstract void loadData();

    protected void onViewReady() {
    }

    /**
     * Default hooks: null toolbar info and no back button unless a subclass overrides them.
     */
    public ToolbarInfo getToolbarInfo(Context context) {
        return null;
    }

    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void hideLoading() {
        // This is the forwarding pattern for all feedback methods: getActivity() is null once
        // detached, so the call is silently dropped.
        if (getMainActivity() != null) getMainActivity().hideLoading();
    }

    @Override
    public void showConnectionError() {
        if (getMainActivity() != null) getMainActivity().showConnectionError();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (getMainActivity() != null) getMainActivity().showErrorMessage(errorMessage);
    }

    @Override
    public void showLoading(String message) {
        if (getMainActivity() != null) getMainActivity().showLoading(message);
    }

    @Override
    public void showTimeoutError() {
        if (getMainActivity() != null) getMainActivity().showTimeoutError();
    }

    protected abstract boolean isTrackingEnabled();
    protected abstract String getScreenName();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracking runs only when enabled. A visible fragment reports through trackScreen(...) when getActivity() is
        // non-null, a hidden one through trackScreenClosed(...), and a visible one without a host reports nothing.
        if (isTrackingEnabled()) {
            String screenName = getScreenName();
            if (isVisibleToUser && getActivity() != null) {
                GmsServices.getAnalyticsService(getContext()).trackScreen(getActivity(), screenName);
            } else if (!isVisibleToUser) {
                GmsServices.getAnalyticsService(getContext()).trackScreenClosed(screenName);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated and bound, so the presenter's onViewCreated runs
        // while this fragment's views are not yet bound.
        if (presenter != null) presenter.onViewCreated();
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept for onDestroyView, and onViewReady then runs with the views bound.
        unbinder = ButterKnife.bind(this, view);
        onViewReady();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared before the views are unbound.
        if (presenter != null) presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    public MainActivity getMainActivity() {
        // The cast requires the host to be MainActivity and throws ClassCastException for any
        // other host; a detached fragment gets null.
        return (MainActivity) getActivity();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (getMainActivity() != null) getMainActivity().setProgressVisible(visible);
    }

    @Override
    public void showBlurDialog(String message, Runnable onOk) {
        if (getMainActivity() != null) getMainActivity().showBlurDialog(message, onOk);
    }
}
