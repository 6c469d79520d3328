/*
 * Singleton holding the configuration in a BehaviorSubject, which replays its latest item to each
 * new subscriber; getInitialDataObservable pairs it with the repository's place list stream.
 */
package events;

import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.InitialData;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import repo.PlaceRepository;

/**
 * The latest configuration, and the initial data (configuration with the place list) once both
 * are known; screens subscribing later still get them.
 */
public class InitialDataBus {
    private static InitialDataBus instance;

    /**
     * Created empty, so subscribers get nothing until the first publishConfiguration.
     */
    private final BehaviorSubject<ConfigurationModel> configuration = BehaviorSubject.create();

    public static synchronized InitialDataBus getInstance() {
        if (instance == null) {
            instance = new InitialDataBus();
        }
        return instance;
    }

    public void publishConfiguration(ConfigurationModel config) {
        configuration.onNext(config);
    }

    public Observable<ConfigurationModel> getConfiguration() {
        return configuration;
    }

    public Observable<InitialData> getInitialDataObservable() {
        // combineLatest emits once both sources have emitted, then on each later item of either; a
        // new configuration with unchanged places yields a fresh InitialData carrying the last
        // place list.
        return Observable.combineLatest(configuration, PlaceRepository.getInstance().placeListChanges(), (config, places) -> {
            InitialData data = new InitialData();
            data.setConfigurationModel(config);
            data.setPlaceModelList(places);
            return data;
        });
    }
}
