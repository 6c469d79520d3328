/*
 * Keeps the search screen's filter state in step with selection events and turns it into a result
 * list. onViewCreated subscribes to keyword, category, service, distance and configuration
 * streams; each handler updates the shared SearchFilters object and refreshes the matching summary
 * on the view. search() filters places through PlaceFilter, or, when the special package flag is
 * set, first fetches special locations, stores them in filter.locations and then filters.
 * displayResults publishes the list to DistanceSettings and then shows an error dialog or a count
 * toast before closing the screen.
 */
package com.norrarex.app2.ui.fragment.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.data.AppDataCache;
import app.data.AppPreferences;
import app.data.PlaceFilter;
import app.data.RealmManager;
import events.InitialDataBus;
import app.events.DistanceSettings;
import app.ui.base.Presenter;
import com.norrarex.app2.ui.fragment.search.SearchView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.CardModel;
import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.model.SelectableItem;
import com.norrarex.app2.model.ServiceModel;
import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends Presenter {
    /**
     * Obtained from SearchFilters.getInstance(), so its state is shared with any other code that
     * fetches that instance.
     */
    final SearchFilters filter;
    final PlaceFilter repository;
    /**
     * Null until getCards() or a configuration first sets it.
     */
    private List cards;

    /**
     * contains is given the boxed id, so a repeated add event changes nothing and leaves the texts
     * untouched.
     */
    private void onCategoryAdded(CategoryModel categoryModel) {
        if (!this.filter.categoryIds.contains(categoryModel.getId())) {
            this.filter.categoryIds.add(Integer.valueOf(categoryModel.getId()));
            updateCategoryText();
            updateShowResultsButton();
        }
    }

    private void onCategoryRemoved(CategoryModel categoryModel) {
        if (this.filter.categoryIds.contains(categoryModel.getId())) {
            // Integer.valueOf selects List.remove(Object); a plain int would select remove(int
            // index), so removing id 5 from [3, 5] would then look for index 5 and throw instead
            // of removing the element.
            this.filter.categoryIds.remove(Integer.valueOf(categoryModel.getId()));
            final ArrayList categoryIds = new ArrayList();
            categoryIds.add(Integer.valueOf(categoryModel.getId()));
            // Looks up the services of just the removed category, so only their ids are dropped
            // from serviceIds.
            List<ServiceModel> services = RealmManager.getServices(categoryIds, false);
            List serviceIds = new ArrayList<>();
            for (ServiceModel service : services) {
                serviceIds.add(Integer.valueOf(service.getId()));
            }
            // services of a removed category are no longer selectable
            this.filter.serviceIds.removeAll(serviceIds);
            updateCategoryText();
            updateServiceText();
            updateShowResultsButton();
        }
    }

    /**
     * Keyword changes refresh only the keyword summary; the services enablement depends on
     * categories alone.
     */
    private void onKeywordAdded(String keyword) {
        if (!this.filter.locationTerms.contains(keyword)) {
            this.filter.locationTerms.add(keyword);
            updateKeywordText();
        }
    }

    private void onKeywordRemoved(String keyword) {
        if (this.filter.locationTerms.contains(keyword)) {
            this.filter.locationTerms.remove(keyword);
            updateKeywordText();
        }
    }

    /**
     * An id already in serviceIds is not added twice.
     */
    private void onServiceAdded(ServiceModel serviceModel) {
        if (!this.filter.serviceIds.contains(serviceModel.getId())) {
            // Boxed explicitly, matching the remove below.
            this.filter.serviceIds.add(Integer.valueOf(serviceModel.getId()));
            updateServiceText();
        }
    }

    private void onServiceRemoved(ServiceModel serviceModel) {
        if (this.filter.serviceIds.contains(serviceModel.getId())) {
            // Integer.valueOf again forces removal by value rather than by index.
            this.filter.serviceIds.remove(Integer.valueOf(serviceModel.getId()));
            updateServiceText();
        }
    }

    /**
     * The bus also hands over its latest configuration on subscribing, before the views exist;
     * the cards are kept as a copy, so the configuration's own list is never cleared.
     */
    private void onConfigurationLoaded(ConfigurationModel configurationModel) {
        this.cards = new ArrayList(configurationModel.getCardModelList());
        ((SearchView) view).populateCards(this.cards);
    }

    /**
     * The filter is reset first so the three update*Text calls read the emptied lists and send
     * empty summaries to the view.
     */
    void resetFilters() {
        this.filter.reset();
        ((SearchView) view).populateCards(this.cards);
        ((SearchView) view).clearEditText();
        updateKeywordText();
        updateCategoryText();
        updateServiceText();
        ((SearchView) view).resetDistance();
        ((SearchView) view).resetOpeningHours();
        ((SearchView) view).disableSpecialPackageToggle();
        // After a reset the published results are the full cached place list, not an empty one.
        DistanceSettings.getInstance().setResults(AppDataCache.getInstance().getPlaces());
        updateShowResultsButton();
        AppPreferences.getInstance(((SearchView) view).getActivity()).setSyncEnabled(false);
    }

    private void subscribeToConfiguration() {
        // Each subscription is handed to addDisposable, as are those in the four subscribe methods
        // below.
        addDisposable(InitialDataBus.getInstance().getConfiguration()
                .subscribe(object -> onConfigurationLoaded((ConfigurationModel) object)));
    }

    private void subscribeToDistance() {
        addDisposable(DistanceSettings.getInstance().getDistance()
                .subscribe(object -> onDistanceChanged((Float) object)));
    }

    private void onDistanceChanged(Float distance) {
        // Only records the new distance; nothing on the view is refreshed here.
        filter.distance = distance;
    }

    private void subscribeToCategories() {
        addDisposable(DistanceSettings.getInstance().getCategoryAdded()
                .subscribe(object -> onCategoryAdded((CategoryModel) object)));
        addDisposable(DistanceSettings.getInstance().getCategoryRemoved()
                .subscribe(object -> onCategoryRemoved((CategoryModel) object)));
    }

    private void subscribeToKeywords() {
        addDisposable(DistanceSettings.getInstance().getKeywordAdded()
                .subscribe(object -> onKeywordAdded((String) object)));
        addDisposable(DistanceSettings.getInstance().getKeywordRemoved()
                .subscribe(object -> onKeywordRemoved((String) object)));
    }

    private void subscribeToServices() {
        addDisposable(DistanceSettings.getInstance().getServiceAdded()
                .subscribe(object -> onServiceAdded((ServiceModel) object)));
        addDisposable(DistanceSettings.getInstance().getServiceRemoved()
                .subscribe(object -> onServiceRemoved((ServiceModel) object)));
    }

    /**
     * A toast appears only for a positive count while the view has an activity; the count is the
     * single argument to the format string.
     */
    private void showResultCountToast(int count) {
        if (count > 0) {
            if (view != null && ((SearchView) view).getActivity() != null) {
                Toast toast = new Toast(((SearchView) view).getActivity());
                View toastRoot = LayoutInflater.from(((SearchView) view).getActivity()).inflate(R.layout.custom_toast_layout, null);
                // The text goes into the android.R.id.message TextView of the inflated custom
                // layout, which then becomes the toast's view.
                TextView textView = (TextView) toastRoot.findViewById(android.R.id.message);
                textView.setText(String.format(((SearchView) view).getActivity().getString(R.string.search_result_toast_text), count));
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastRoot);
                toast.show();
            }
        }
    }

    /**
     * The results are published before the activity check, so DistanceSettings receives them even
     * when no UI update follows.
     */
    final void displayResults(final List list) {
        DistanceSettings.getInstance().setResults(list);
        if (((SearchView) view).getActivity() != null) {
            ((SearchView) view).getActivity().runOnUiThread(() -> {
                if (list.isEmpty()) {
                    ((SearchView) this.view).showErrorDialog();
                } else {
                    showResultCountToast(list.size());
                    ((SearchView) this.view).closeScreen();
                }
            });
        }
    }

    void setCardId(int cardId) {
        this.filter.cardId = cardId;
    }

    void setLatestMinute(int minute) {
        this.filter.latestMinute = minute;
    }

    void setDay(Integer day) {
        this.filter.selectedDay = day;
    }

    void setQuery(String query) {
        this.filter.query = query;
    }

    void setEarliestMinute(int minute) {
        this.filter.earliestMinute = minute;
    }

    /**
     * Lazily falls back to the cached cards if no configuration has set the list yet; later
     * configurations replace it.
     */
    List<CardModel> getCards() {
        if (cards == null) {
            cards = AppDataCache.getInstance().getCards();
        }

        return cards;
    }

    int getCardId() {
        return filter.cardId;
    }

    public boolean isSpecialPackage() {
        return filter.isActive;
    }

    void search() {
        // The special package path needs the signed-in user's card number and goes over the
        // network; otherwise filtering runs at once on local data.
        if (this.filter.isActive) {
            searchWhenConnected(AppDataCache.getInstance().getUserData().getMessage().getCardNumber());
        } else {
            displayResults(this.repository.getFilteredPlaces());
        }
    }

    private void searchWhenConnected(final String cardNumber) {
        // performSearch runs only through NetworkUtils.executeIfConnected.
        NetworkUtils.executeIfConnected(view, () -> performSearch(cardNumber));
    }

    private void performSearch(String cardNumber) {
        ((SearchView) view).setProgressVisible(true);
        ApiCalls.getSpecialLocations(((SearchView) view).getActivity(), cardNumber, new SearchResultCallback(this));
    }

    /**
     * Switching the special package off also drops locations fetched by an earlier special search.
     */
    public void setSpecialPackage(boolean z) {
        this.filter.isActive = z;
        if (!z) {
            this.filter.locations = null;
        }
    }

    /**
     * Joins category names with ", ", so ids [2, 7] give "name of 2, name of 7"; a null or empty
     * list gives "".
     */
    void updateCategoryText() {
        List<Integer> list = this.filter.categoryIds;
        String selectedConditions = "";
        if (list != null) {
            for (Integer category : list) {
                // The separator is added only once the text is non-empty, so no leading comma
                // appears.
                if (!TextUtils.isEmpty(selectedConditions)) {
                    selectedConditions = selectedConditions + ", ";
                }
                selectedConditions = selectedConditions + AppDataCache.getInstance().getCategoryName(category);
            }
        }
        ((SearchView) view).setSelectedCategories(selectedConditions);
    }

    void updateKeywordText() {
        List<String> list = this.filter.locationTerms;
        String selectedLocationTerms = "";
        if (list != null) {
            for (String part : list) {
                if (!TextUtils.isEmpty(selectedLocationTerms)) {
                    selectedLocationTerms = selectedLocationTerms + ", ";
                }
                selectedLocationTerms = selectedLocationTerms + part;
            }
        }
        ((SearchView) view).setSelectedLocationTerms(selectedLocationTerms);
    }

    /**
     * Builds the service summary the same way as the category one, looking up each name by id.
     */
    void updateServiceText() {
        List<Integer> list = this.filter.serviceIds;
        String selectedServices = "";
        if (list != null) {
            for (Integer ruleId : list) {
                if (!TextUtils.isEmpty(selectedServices)) {
                    selectedServices = selectedServices + ", ";
                }
                String serviceName = AppDataCache.getInstance().getServiceName(ruleId);
                selectedServices = selectedServices + serviceName;
            }
        }
        ((SearchView) view).setSelectedServices(selectedServices);
    }

    /**
     * Decides whether the services selector is enabled: [] and [900] give false; [900, 4] queries
     * services for both ids and gives true only if at least one service comes back.
     */
    void updateShowResultsButton() {
        boolean disabled = filter.categoryIds.isEmpty() || (filter.categoryIds.size() == 1 && filter.categoryIds.contains(900));
        boolean z = !disabled;
        if (!disabled) {
            List<ServiceModel> services = RealmManager.getServices(this.filter.categoryIds, false);
            z = false;
            if (!services.isEmpty()) {
                z = true;
            }
        }
        ((SearchView) view).setServicesEnabled(z);
    }

    /**
     * The configuration subscription comes last, after the keyword, category, service and distance
     * handlers are registered.
     */
    @Override
    protected void onViewCreated() {
        subscribeToKeywords();
        subscribeToCategories();
        subscribeToServices();
        subscribeToDistance();
        subscribeToConfiguration();
    }

    /**
     * Marks each category's selected state from the filter before the dialog opens, so the dialog
     * starts from the current choices.
     */
    void showCategoryPicker() {
        List<CategoryModel> categories = RealmManager.getCategories();
        for (CategoryModel categoryModel : categories) {
            categoryModel.setSelected(filter.categoryIds.contains(categoryModel.getId()));
        }
        ((SearchView) view).showSelectionDialog(((SearchView) view).getActivity().getString(R.string.search_category_selection_toggle), categories);
    }

    /**
     * Wraps every known location term in a SelectableItem, checked when the filter already holds
     * that term.
     */
    void showKeywordPicker() {
        List<String> locations = AppDataCache.getInstance().getLocationTerms();
        List items = new ArrayList<>();
        for (String topic : locations) {
            items.add(new SelectableItem(topic, filter.locationTerms.contains(topic)));
        }
        ((SearchView) view).showSelectionDialog(((SearchView) view).getActivity().getString(R.string.search_locations_selection_toggle), items);
    }

    /**
     * Services are marked selected from serviceIds before the dialog opens.
     */
    void showServicePicker() {
        // Only services of the currently chosen categories are offered.
        List<ServiceModel> services = RealmManager.getServices(filter.categoryIds, true);
        for (ServiceModel category : services) {
            category.setSelected(filter.serviceIds.contains(category.getId()));
        }
        ((SearchView) view).showSelectionDialog(((SearchView) view).getActivity().getString(R.string.search_service_selection_toggle), services);
    }

    SearchPresenter(SearchView searchView) {
        super(searchView);
        // Both the filter and the repository come from getInstance(), so presenters share their
        // state.
        this.filter = SearchFilters.getInstance();
        this.repository = PlaceFilter.getInstance();
    }

    /**
     * Static nested class that reaches the presenter only through the reference passed to its
     * constructor.
     */
    static class SearchResultCallback implements ApiCallback {

        private final SearchPresenter presenter;

        SearchResultCallback(SearchPresenter SearchPresenter) {
            this.presenter = SearchPresenter;
        }

        @Override
        public void onSuccess(Object result) {
            // The result is cast to a List and handled as loaded locations.
            this.onResultsLoaded((List) result);
        }

        public void onResultsLoaded(List list) {
            ((SearchView) this.presenter.view).setProgressVisible(false);
            // The fetched locations are stored in the filter before getFilteredPlaces runs, so the
            // filtering can use them.
            this.presenter.filter.locations = list;
            this.presenter.displayResults(this.presenter.repository.getFilteredPlaces());
        }

        @Override
        public void onError(String error) {
            ((SearchView) this.presenter.view).setProgressVisible(false);
            // Only this exact message closes the screen and logs out. Every other
            // message shows the timeout error. The cast requires the hosting activity to be a
            // MainActivity.
            if (error.equals("ERROR INVALID TOKEN")) {
                ((SearchView) this.presenter.view).closeScreen();
                ((MainActivity) ((SearchView) this.presenter.view).getActivity()).logout();
            } else {
                ((SearchView) this.presenter.view).showTimeoutError();
            }
        }

    }
}
