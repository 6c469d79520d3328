/*
 * Base for dialog fragments that act as MVP views. It forwards like BaseFragment: every BaseView
 * call goes to the attached MainActivity and is dropped otherwise. showInContainer places the
 * fragment in an activity's fragment manager.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrarex.app2.ui.activity.main.MainActivity;

/**
 * The presenter is created in onCreate, and views are bound in onCreateView and unbound in onDestroyView,
 * where the presenter's subscriptions are disposed. Calls after the fragment has left its activity
 * are dropped.
 */
public abstract class MvpFragment<P extends Presenter> extends DialogFragment implements BaseView {
    protected P presenter;
    protected Unbinder unbinder;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void onViewReady() {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (getMainActivity() != null) getMainActivity().showErrorMessage(errorMessage);
    }

    public void showInContainer(AppCompatActivity act, String tag) {
        // No transaction is attempted on a missing, finishing or destroyed activity.
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        try {
            FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
            // Added by tag without a container view and put on the back stack, so Back pops it.
            transaction
                    .add(this, tag)
                    .addToBackStack(null);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public MainActivity getMainActivity() {
        // The host must be MainActivity; the result is null when the fragment is detached.
        return (MainActivity) getActivity();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (getMainActivity() != null) getMainActivity().setProgressVisible(visible);
    }

    @Override
    public void hideLoading() {
        if (getMainActivity() != null) getMainActivity().hideLoading();
    }

    @Override
    public void showLoading(String message) {
        if (getMainActivity() != null) getMainActivity().showLoading(message);
    }

    @Override
    public void showConnectionError() {
        if (getMainActivity() != null) getMainActivity().showConnectionError();
    }

    @Override
    public void showTimeoutError() {
        if (getMainActivity() != null) getMainActivity().showTimeoutError();
    }

    @Override
    public void showBlurDialog(String message, Runnable onOk) {
        if (getMainActivity() != null) getMainActivity().showBlurDialog(message, onOk);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than at construction, so the presenter exists from onCreate onward
        // and before onCreateView.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // unbinder is set only in onCreateView, and onDestroyView relies on it being set.
        unbinder = ButterKnife.bind(this, view);
        onViewReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        // As in BaseFragment, subscriptions stop before the views are unbound.
        if (presenter != null) presenter.dispose();
        super.onDestroyView();
        unbinder.unbind();
    }
}
