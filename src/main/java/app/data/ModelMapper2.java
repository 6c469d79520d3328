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

/**
*  Conversion methods from db models to application models
*/

abstract class ModelMapper2 {

    static CardModel toCardModel(CardDbModel card){
        return new CardModel.CardModelBuilder()
                .withId(card.getId())
                .withName(card.getName())
                .withSymbol(card.getSymbol())
                .withPrice(card.getPrice())
                .withPosition(card.getPosition())
                .build();
    }

    static List toCardModels(RealmResults<CardDbModel> cards) {
        List<CardModel> cardModels = new ArrayList<>();

        for (CardDbModel card : cards) {
            cardModels.add(toCardModel(card));
        }

        return cardModels;
    }

    private static List toIntegerList(RealmList<RealmInteger> integers) {
        List<Integer> intList = new ArrayList<>();
        for(RealmInteger lcv: integers) {
            intList.add(lcv.getValue());
        }
        return  intList;
    }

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

    public static List toCategoryModels(RealmResults<CategoryDbModel> categories) {
        List<CategoryModel> categoryModels = new ArrayList<>();
        for (CategoryDbModel category : categories) {
            categoryModels.add(toCategoryModel(category));
        }
        return categoryModels;
    }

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

    static List toStringList(RealmList<RealmString> strings) {
        List<String> stringList = new ArrayList<>();
        for (RealmString lcv: strings) {
            stringList.add(lcv.getValue());
        }
        return stringList;
    }

}
