/*
 * Builds the menu entries and keeps them in step with login state. onViewCreated subscribes to
 * user-data and logout events, and each event sets hasUserData and pushes a rebuilt list through
 * MenuView.showItems. getMenuItems keeps one list that always starts with three fixed entries, and
 * it adds or removes the home and payment entries depending on hasUserData. Each entry carries a
 * method reference that opens a web page or swaps fragments on MainActivity.
 */
package com.norrarex.app2.ui.fragment.home.menu;

import com.norrarex.app2.model.ui_model.MenuItem;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.contact.ContactFragment;
import com.norrarex.app2.ui.fragment.offers.OffersFragment;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;
import com.norrarex.app2.ui.fragment.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import app.styleable.IntentHelper;

import app.ui.base.Presenter;

import events.EventBus;

import menu.MenuView;

public class MenuPresenter extends Presenter {

    private List items;
    private MenuItem paymentItem;
    private MenuItem homeItem;
    private MenuItem extraItem;
    /**
     * Starts false, so the first getMenuItems call returns only the three fixed entries.
     */
    private boolean hasUserData;

    MenuPresenter(MenuView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {
        addDisposable(EventBus.getInstance().getUserDataObservable()
                .subscribe(result -> {
                    hasUserData = true;
                    ((MenuView) view).showItems(getMenuItems());
                }));

        addDisposable(EventBus.getInstance().getLogoutObservable()
                .subscribe(loggedOut -> {
                    // A false logout event leaves the menu unchanged.
                    if(loggedOut){
                        hasUserData = false;
                        ((MenuView) view).showItems(getMenuItems());
                    }
                }));
    }

    private void openHome() {
        IntentHelper.openWebLogin(((MenuView) view).getActivity(),"home");
    }

    private void openContact() {
        ((MainActivity) ((MenuView) view).getActivity()).replaceFragment(new ContactFragment());
    }

    private void openOffers() {
        ((MainActivity) ((MenuView) view).getActivity()).pushFragment(new OffersFragment());
    }

    private void openPayment() {
        ((MainActivity) ((MenuView) view).getActivity()).pushFragment(new PaymentFragment());
    }

    private void openSettings() {
        ((MainActivity) ((MenuView) view).getActivity()).replaceFragment(new SettingsFragment());
    }

    List getMenuItems() {

        // Built once per presenter; later calls edit this same list instance.
        if (items == null) {
            items = new ArrayList();
            items.add(new MenuItem(((MenuView) view).getActivity().getString(2131886377),true, this::openOffers));
            items.add(new MenuItem(((MenuView) view).getActivity().getString(2131886376),false, this::openContact));
            items.add(new MenuItem(((MenuView) view).getActivity().getString(2131886379), false, this::openSettings));
        }

        if(hasUserData) {

            // Created lazily and then kept, so the same instances can be found by contains and
            // remove on later rebuilds.
            if (paymentItem == null) {
                paymentItem = new MenuItem(((MenuView) view).getActivity().getString(2131886378),true,this::openPayment);
            }
            if(homeItem == null){
                homeItem = new MenuItem(((MenuView) view).getActivity().getString(2131886566),true,this::openHome);
            }

            // Appended after the fixed entries, so with user data the order is offers, contact,
            // settings, home, payment. After a logout and a new login they are appended again in
            // that same order.
            if (!items.contains(homeItem)){
                items.add(homeItem);
            }
            if (!items.contains(paymentItem)) {
                items.add(paymentItem);
            }
        } else {
            // Only entries that have been created can be in the list, so null ones are skipped.
            if(paymentItem != null) {
                items.remove(paymentItem);
            }
            if(homeItem != null) {
                items.remove(homeItem);
            }
            if(extraItem != null) {
                items.remove(extraItem);
            }
        }

        return items;
    }
}
