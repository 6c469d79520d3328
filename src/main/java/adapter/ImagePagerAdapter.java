/*
 * Supplies a ViewPager with one inflated page per entry of the images list. Each entry is loaded
 * as an image URL into the page's ImageView, with the launcher icon shown until the image arrives.
 * The page view is both added to the container and returned as the pager's key object.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrarex.app2.R;

import java.util.List;

import app.styleable.GlideWith;

/**
 * Pages of full images, one per URL, for the gallery.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Raw list: instantiateItem casts each element to String, so every entry must be a String URL.
     */
    private final List images;

    public ImagePagerAdapter(Context context, List images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.fragment_gallery_item, container, false);
        ImageView imageView = page.findViewById(R.id.image_view);
        GlideWith.with(context)
                .load((String) images.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
        // The pager leaves adding the page to instantiateItem; destroyItem removes that same view
        // when the page goes off screen.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
