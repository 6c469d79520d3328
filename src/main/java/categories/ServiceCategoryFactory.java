package categories;

import android.content.Context;

import com.norrarex.app2.R;
import com.norrarex.app2.model.CategoryModel;

/**
 * The app's own "online" category (id 900), which PlaceFilter matches against online places.
 */
public class ServiceCategoryFactory {
    public static CategoryModel create(Context context) {
        return new CategoryModel.CategoryModelBuilder()
                .withId(900)
                .withName(context.getString(R.string.marker_is_online))
                .build();
    }
}
