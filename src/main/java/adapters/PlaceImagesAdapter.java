/*
 * Header pager over a place's image URLs, one page per URL. Each page is a
 * HeaderGalleryItemFragment that gets its own index, the whole URL list and the under-negotiation
 * flag. A null URL list yields no pages, and FragmentStatePagerAdapter keeps only the saved state
 * of pages that leave the screen.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.app2.ui.fragment.header_gallery_item.HeaderGalleryItemFragment;

import java.util.ArrayList;

/**
 * Header pages of a place's images; each page opens the gallery at its own position.
 */
public class PlaceImagesAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<String> imageUrls;
    private final boolean underNegotiation;

    public PlaceImagesAdapter(FragmentManager fragmentManager, ArrayList<String> imageUrls, boolean underNegotiation) {
        super(fragmentManager);
        this.imageUrls = imageUrls;
        this.underNegotiation = underNegotiation;
    }

    @Override
    public Fragment getItem(int position) {
        return HeaderGalleryItemFragment.newInstance(position, imageUrls, underNegotiation);
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }
}
