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
 * The presenter is created in onCreate, and views are bound in onCreateView and unbound in onDestroyView.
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
        getMainActivity().showErrorMessage(errorMessage);
    }

    public void showInContainer(AppCompatActivity act, String tag) {
        // Skips hosts that are gone or finishing. A transaction failing with IllegalStateException
        // is logged, and the fragment is then not shown.
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        try {
            FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
            transaction
                    .add(this, tag)
                    .addToBackStack(null);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public MainActivity getMainActivity() {
        // The cast fails if the host is not a MainActivity.
        return (MainActivity) getActivity();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        getMainActivity().setProgressVisible(visible);
    }

    @Override
    public void hideLoading() {
        getMainActivity().hideLoading();
    }

    @Override
    public void showLoading(String message) {
        getMainActivity().showLoading(message);
    }

    @Override
    public void showConnectionError() {
        getMainActivity().showConnectionError();
    }

    @Override
    public void showTimeoutError() {
        getMainActivity().showTimeoutError();
    }

    @Override
    public void showBlurDialog(String message, Runnable onOk) {
        getMainActivity().showBlurDialog(message, onOk);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so bound fields are set in onViewReady.
        onViewReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
