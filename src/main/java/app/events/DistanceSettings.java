/*
 * A single process-wide instance relays search-setting changes between screens through RxJava
 * subjects. Each setter pushes a value into one subject, and the matching getter hands that
 * subject out as an Observable. Publish subjects deliver only to observers already subscribed, so
 * a subscriber must attach before the change it wants to see. sortByName is a BehaviorSubject,
 * which also replays its latest value to new subscribers. The selection setters route a single
 * boolean to separate added and removed streams.
 */
package app.events;

import android.location.Location;

import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.ServiceModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Search settings changes: distance, selected categories, services and keywords, search results,
 * the sort-by-name choice and the chosen user location.
 */
public class DistanceSettings {
    private static DistanceSettings instance;

    private final PublishSubject<Float> distance = PublishSubject.create();
    private final PublishSubject<List> results = PublishSubject.create();
    private final PublishSubject<CategoryModel> categoryAdded = PublishSubject.create();
    private final PublishSubject<CategoryModel> categoryRemoved = PublishSubject.create();
    private final PublishSubject<ServiceModel> serviceAdded = PublishSubject.create();
    private final PublishSubject<ServiceModel> serviceRemoved = PublishSubject.create();
    private final PublishSubject<String> keywordAdded = PublishSubject.create();
    private final PublishSubject<String> keywordRemoved = PublishSubject.create();
    /**
     * Created without a seed value, so new subscribers receive nothing until setSortByName has
     * been called once.
     */
    private final BehaviorSubject<Boolean> sortByName = BehaviorSubject.create();
    private Location userLocation;

    /**
     * Synchronized so that two threads calling this at the same moment cannot each create their
     * own instance.
     */
    public static synchronized DistanceSettings getInstance() {
        if (instance == null) {
            instance = new DistanceSettings();
        }
        return instance;
    }

    /**
     * Emits only to current subscribers of getDistance; the value is not kept for later ones.
     */
    public void saveDistance(float meters) {
        distance.onNext(meters);
    }

    public Observable<Float> getDistance() {
        return distance;
    }

    public void setResults(List list) {
        results.onNext(list);
    }

    public Observable<List> getResults() {
        return results;
    }

    /**
     * true emits on categoryAdded and false on categoryRemoved; for example, ticking a category
     * and then unticking it emits once on each stream.
     */
    public void setCategorySelected(CategoryModel category, boolean selected) {
        (selected ? categoryAdded : categoryRemoved).onNext(category);
    }

    public Observable<CategoryModel> getCategoryAdded() {
        return categoryAdded;
    }

    public Observable<CategoryModel> getCategoryRemoved() {
        return categoryRemoved;
    }

    public void setServiceSelected(ServiceModel service, boolean selected) {
        (selected ? serviceAdded : serviceRemoved).onNext(service);
    }

    public Observable<ServiceModel> getServiceAdded() {
        return serviceAdded;
    }

    public Observable<ServiceModel> getServiceRemoved() {
        return serviceRemoved;
    }

    public void setNameSelected(String keyword, boolean selected) {
        (selected ? keywordAdded : keywordRemoved).onNext(keyword);
    }

    public Observable<String> getKeywordAdded() {
        return keywordAdded;
    }

    public Observable<String> getKeywordRemoved() {
        return keywordRemoved;
    }

    public void setSortByName(boolean byName) {
        sortByName.onNext(byName);
    }

    public Observable<Boolean> sortByNameUpdates() {
        return sortByName;
    }

    public void setUserLocation(Location location) {
        userLocation = location;
    }
}
