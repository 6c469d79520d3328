package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.c_2;
import androidx.fragment.app.S_2;
import androidx.fragment.app.o_2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrarex.app2.ui.activity.main.MainActivity;

/**
 * The presenter is created in T1, and views are bound in X1 and unbound in a2.
 */
public abstract class MvpFragment<P extends Presenter> extends o_2 implements BaseView {
    protected Presenter presenter;
    protected Unbinder unbinder;

    protected abstract Presenter createPresenter();

    protected abstract int getLayoutId();

    protected void onViewReady() {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        getActivity().showErrorMessage(errorMessage);
    }

    public void showInContainer(c_2 act, String tag) {
        // Skips hosts that are gone or finishing. A transaction failing with IllegalStateException
        // is logged, and the fragment is then not shown.
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        try {
            S_2 transaction = act.D1().q();
            transaction
                    .e(this, tag)
                    .g(null);
            transaction.j();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MainActivity getActivity() {
        // The cast fails if the host is not a MainActivity.
        return (MainActivity) E0();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        getActivity().setProgressVisible(visible);
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        super.T1(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.b(this, view);
        // Runs after binding, so bound fields are set in onViewReady.
        onViewReady();
        return view;
    }

    @Override
    public void a2() {
        super.a2();
        unbinder.a();
    }
}
