/*
 * Converts between the app's view models and the Realm storage models in both directions. The
 * to...Db methods build new Realm objects and RealmLists, which RealmManager then writes with
 * insertOrUpdate. The to...Model methods read managed query results and RealmLists into ArrayLists
 * through each model's builder. Int and string lists are wrapped into RealmInteger and RealmString
 * objects and unwrapped on the way back, so a place carries its card, service and online-service
 * ids, location terms and opening hours.
 */
package app.data;

import com.norrarex.app2.db.db_model.CardDbModel;
import com.norrarex.app2.db.db_model.CategoryDbModel;
import com.norrarex.app2.db.db_model.OpeningHourDbModel;
import com.norrarex.app2.db.db_model.PlaceDbModel;
import com.norrarex.app2.db.db_model.RealmInteger;
import com.norrarex.app2.db.db_model.RealmString;
import com.norrarex.app2.db.db_model.ServiceDbModel;
import com.norrarex.app2.model.CardModel;
import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.OpeningHoursDaysModel;
import com.norrarex.app2.model.OpeningHoursModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.ServiceModel;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.styleable.AppUtils;

/**
 * Converts view models into storage models and back, field by field, keeping list order.
 * Elements must be of the expected model type, or the cast throws ClassCastException.
 */
abstract class ModelMapper {
    /**
     * Copies five fields, and toCardModel reads the same five back, so a new card field needs both
     * methods changed.
     */
    static CardDbModel toCardDbModel(CardModel card) {
        CardDbModel cardDbModel = new CardDbModel();
        cardDbModel.setId(card.getId());
        cardDbModel.setName(card.getName());
        cardDbModel.setPosition(card.getPosition());
        cardDbModel.setPrice(card.getPrice());
        cardDbModel.setSymbol(card.getSymbol());
        return cardDbModel;
    }

    /**
     * A null list throws NullPointerException here. toOpeningHourList and toRealmIntegerList
     * instead turn null into an empty list.
     */
    static RealmList toRealmCardList(List list) {
        RealmList cards = new RealmList();

        for (Object obj : list) {
            cards.add(toCardDbModel((CardModel)obj));
        }

        return cards;
    }

    private static OpeningHourDbModel toOpeningHourDbModel(OpeningHoursModel openingHours) {
        OpeningHourDbModel openingHourDbModel = new OpeningHourDbModel();
        openingHourDbModel.setOpen(openingHours.getOpen());
        openingHourDbModel.setClose(openingHours.getClose());
        openingHourDbModel.setText(openingHours.getText());
        openingHourDbModel.setStart(openingHours.getStart());
        openingHourDbModel.setEnd(openingHours.getEnd());
        return openingHourDbModel;
    }

    /**
     * Null becomes an empty RealmList, so a place without opening hours is still stored with a
     * non-null list.
     */
    private static RealmList toOpeningHourList(List list) {
        RealmList openingHours = new RealmList();

        if (list != null) {
            for (Object obj : list) {
                openingHours.add(toOpeningHourDbModel((OpeningHoursModel) obj));
            }
        }

        return openingHours;
    }

    /**
     * searchName is derived from the name through AppUtils.removeAccents and exists only on the
     * stored side, because toPlaceModel does not read it back.
     */
    private static PlaceDbModel toPlaceDbModel(PlaceModel place) {
        PlaceDbModel placeDbModel = new PlaceDbModel();

        placeDbModel.setId(place.getId());
        placeDbModel.setName(place.getName());
        placeDbModel.setSearchName(AppUtils.removeAccents(place.getName()));
        placeDbModel.setAddress(place.getAddress());
        placeDbModel.setCards(toRealmIntegerList(place.getCards()));
        placeDbModel.setServices(toRealmIntegerList(place.getServices()));
        placeDbModel.setLocationTerms(toRealmStringList(place.getLocationTerms()));
        placeDbModel.setOnlineServices(toRealmIntegerList(place.getOnlineServices()));
        // Latitude and longitude are stored as two fields, while toPlaceModel rebuilds them as a
        // two-element coordinates list.
        placeDbModel.setLatitude(place.getLatitude());
        placeDbModel.setLongitude(place.getLongitude());
        placeDbModel.setOpeningHours(toOpeningHourList(place.getOpeningHours()));
        placeDbModel.setCity(place.getCity());
        placeDbModel.setImageUrl(place.getImageUrl());
        placeDbModel.setAddressMisc(place.getAddressMisc());
        placeDbModel.setOnline(place.isOnline());
        placeDbModel.setNew(place.isNew());
        placeDbModel.setCovidSafe(place.isCovidSafe());
        placeDbModel.setSeasonal(place.isSeasonal());
        placeDbModel.setAycmExclusive(place.isAycmExclusive());
        placeDbModel.setUnderNegotiation(place.isUnderNegotiation());

        return placeDbModel;
    }

    /**
     * Keeps the input order and casts each element to PlaceModel. A null list throws
     * NullPointerException.
     */
    static RealmList toPlaceDbList(List list) {
        RealmList places = new RealmList();

        for (int i = 0; i < list.size(); i++) {
            places.add(toPlaceDbModel((PlaceModel)list.get(i)));
        }

        return places;
    }

    /**
     * (int)item casts the element to Integer and unboxes it, so a null element throws
     * NullPointerException and a non-Integer throws ClassCastException. For example, [3, 7]
     * becomes RealmInteger(3), RealmInteger(7).
     */
    private static RealmList toRealmIntegerList(List list) {
        RealmList results = new RealmList();

        if (list != null) {
            for (Object item : list) {
                RealmInteger realmInteger = new RealmInteger((int)item);
                results.add(realmInteger);
            }
        }

        return results;
    }

    /**
     * Unlike the integer helper, this has no null check, so a place whose location terms are null
     * throws NullPointerException here.
     */
    private static RealmList toRealmStringList(List list) {
        RealmList results = new RealmList();

        for (Object item : list) {
            RealmString realmString = new RealmString((String)item);
            results.add(realmString);
        }

        return results;
    }

    /**
     * Only the id and name are stored for a category.
     */
    private static CategoryDbModel toCategoryDbModel(CategoryModel category) {
        CategoryDbModel categoryDbModel = new CategoryDbModel();
        categoryDbModel.setId(category.getId());
        categoryDbModel.setName(category.getName());

        return categoryDbModel;
    }

    static RealmList toCategoryDbList(List list) {
        RealmList categoryResults = new RealmList();

        for (Object obj : list) {
            categoryResults.add(toCategoryDbModel((CategoryModel) obj));
        }

        return categoryResults;
    }

    /**
     * The category ids go through toRealmIntegerList, so a service with null ids is stored with an
     * empty list.
     */
    static ServiceDbModel toServiceDbModel(ServiceModel service) {
        ServiceDbModel serviceDbModel = new ServiceDbModel();
        serviceDbModel.setId(service.getId());
        serviceDbModel.setName(service.getName());
        serviceDbModel.setServiceCategoryIds(toRealmIntegerList(service.getServiceCategoryIds()));
        return serviceDbModel;
    }

    static RealmList toServiceDbList(List list) {
        RealmList services = new RealmList();

        for (Object obj : list) {
            services.add(toServiceDbModel((ServiceModel)obj));
        }

        return services;
    }

    // Conversion methods from db models to application models
    static CardModel toCardModel(CardDbModel card){
        // Reads back the same five fields that toCardDbModel writes.
        return new CardModel.CardModelBuilder()
                .withId(card.getId())
                .withName(card.getName())
                .withSymbol(card.getSymbol())
                .withPrice(card.getPrice())
                .withPosition(card.getPosition())
                .build();
    }

    /**
     * Iterating reads the managed Realm objects, so their Realm must stay open during this call.
     * The returned list holds builder-made models that RealmManager keeps after closing the Realm.
     */
    static List toCardModels(RealmResults<CardDbModel> cards) {
        List<CardModel> cardModels = new ArrayList<>();

        for (CardDbModel card : cards) {
            cardModels.add(toCardModel(card));
        }

        return cardModels;
    }

    /**
     * Unwraps each RealmInteger in order; a null RealmList throws NullPointerException.
     */
    private static List toIntegerList(RealmList<RealmInteger> integers) {
        List<Integer> intList = new ArrayList<>();
        for(RealmInteger lcv: integers) {
            intList.add(lcv.getValue());
        }
        return  intList;
    }

    /**
     * The stored start and end move into a separate OpeningHoursDaysModel passed as days. This is
     * the reverse of toOpeningHourDbModel, which reads them directly from the opening-hours model.
     */
    private static OpeningHoursModel toOpeningHoursModel(OpeningHourDbModel openingHour) {
        OpeningHoursDaysModel hoursDays = new OpeningHoursDaysModel();
        hoursDays.setStart(openingHour.getStart());
        hoursDays.setEnd(openingHour.getEnd());

        return new OpeningHoursModel.OpeningHoursModelBuilder()
                .withOpen(openingHour.getOpen())
                .withClose(openingHour.getClose())
                .withText(openingHour.getText())
                .withDays(hoursDays).build();

    }

    private static List toOpeningHoursModels(RealmList<OpeningHourDbModel> openingHourModels) {
        List<OpeningHoursModel> openingHoursModelList = new ArrayList<>();

        for (OpeningHourDbModel lcv: openingHourModels) {
            openingHoursModelList.add(toOpeningHoursModel(lcv));
        }

        return  openingHoursModelList;
    }

    /**
     * Coordinates are rebuilt as [latitude, longitude]; a place stored at 47.5 and 19.0 gets
     * [47.5, 19.0].
     */
    static PlaceModel toPlaceModel(PlaceDbModel place) {

        List<Double> coords = new ArrayList<>();
        coords.add(place.getLatitude());
        coords.add(place.getLongitude());

        return new PlaceModel.PlaceModelBuilder()
                .withId(place.getId())
                .withName(place.getName())
                .withAddress(place.getAddress())
                .withCards(toIntegerList(place.getCards()))
                .withServices(toIntegerList(place.getServices()))
                .withLocationTerms(toStringList(place.getLocationTerms()))
                .withOnlineServices(toIntegerList(place.getOnlineServices()))
                .withCoordinates(coords)
                .withOpeningHours(toOpeningHoursModels(place.getOpeningHours()))
                .withCity(place.getCity())
                .withImageUrl(place.getImageUrl())
                .withAddressMisc(place.getAddressMisc())
                .withOnline(place.isOnline())
                .withNew(place.isNew())
                .withCovidSafe(place.isCovidSafe())
                .withSeasonal(place.isSeasonal())
                .withAycmExclusive(place.isAycmExclusive())
                .withUnderNegotiation(place.isUnderNegotiation())
                .build();
    }

     /**
      * Keeps the order of the query results, which RealmManager.loadPlaces sorts by name.
      */
     static List toPlaceModels(RealmResults<PlaceDbModel> places) {
        List<PlaceModel> placeModels = new ArrayList<>();

        for (PlaceDbModel place : places) {
            placeModels.add(toPlaceModel(place));
        }
        return placeModels;
    }

    private static CategoryModel toCategoryModel(CategoryDbModel categoryDb) {
        return new CategoryModel.CategoryModelBuilder()
                .withId(categoryDb.getId())
                .withName(categoryDb.getName())
                .build();
    }

    /**
     * This is the only public mapper. RealmManager.getCategories and readConfiguration both call
     * it on results sorted by name.
     */
    public static List toCategoryModels(RealmResults<CategoryDbModel> categories) {
        List<CategoryModel> categoryModels = new ArrayList<>();
        for (CategoryDbModel category : categories) {
            categoryModels.add(toCategoryModel(category));
        }
        return categoryModels;
    }

    /**
     * RealmManager.getServiceNameById builds this full model only to read its name.
     */
    static ServiceModel toServiceModel(ServiceDbModel serviceDb) {
        return new ServiceModel.ServiceModelBuilder()
                .withId(serviceDb.getId())
                .withName(serviceDb.getName())
                .withServiceCategoryIds(toIntegerList(serviceDb.getServiceCategoryIds()))
                .build();
    }

    static List toServiceModels(RealmResults<ServiceDbModel> services) {
        List<ServiceModel> serviceModels = new ArrayList<>();
        for (ServiceDbModel serviceDb : services) {
            serviceModels.add(toServiceModel(serviceDb));
        }
        return serviceModels;
    }

    /**
     * Unwraps each RealmString in order. RealmManager uses it for cities and location terms, and
     * toPlaceModel uses it for a place's terms.
     */
    static List toStringList(RealmList<RealmString> strings) {
        List<String> stringList = new ArrayList<>();
        for (RealmString lcv: strings) {
            stringList.add(lcv.getValue());
        }
        return stringList;
    }
}
