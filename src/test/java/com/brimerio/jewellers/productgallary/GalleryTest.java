/*
 * Walks through the product gallery: MainProductGallary lists subgroups, and a row tap opens
 * ProductGallary with that subgroup's id. A product row then opens ViewImage with the product's
 * details and images. The tests change compid in UserInfo before a refresh or a reopen to change
 * the reply the screens get. This checks that refreshed lists open their own rows' ids and that
 * error replies fall back to cached rows. Lists fill asynchronously, so each one is read only
 * after its adapter is set.
 */
package com.brimerio.jewellers.productgallary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.preferences.UserInfo;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GalleryTest extends Harness {

    /**
     * Polls until the screen has set an adapter, which marks that the list's data has arrived.
     */
    private static RecyclerView loaded(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static Intent tapRow(Activity screen, RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen. The click goes to the row's dash_layout view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.dash_layout).performClick();
        // Returns the started intent without launching it, so its extras can be checked before
        // following it.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void subgroupsThenASubgroupsProductsThenOneProductWithItsImages() throws Exception {
        signIn();
        MainProductGallary gallery = open(MainProductGallary.class);
        RecyclerView subgroups = loaded(gallery, R.id.recyclerview);
        assertEquals(Arrays.asList("Rings", "Necklaces"), rows(subgroups, R.id.txtname));

        Intent toProducts = tapRow(gallery, subgroups, 0);
        // The first subgroup, Rings, carries id "10".
        assertEquals("10", toProducts.getStringExtra("id"));
        Activity products = follow(toProducts);
        RecyclerView productRows = loaded(products, R.id.recyclerview);
        assertEquals(Arrays.asList("Solitaire ring", "Plain gold band"), rows(productRows, R.id.txtname));
        // In product rows the txtdate view holds the sale rate.
        assertEquals(Arrays.asList("72000", "18500"), rows(productRows, R.id.txtdate));

        Activity product = follow(tapRow(products, productRows, 0));
        assertEquals(ViewImage.class, product.getClass());
        assertEquals("Solitaire ring", text(product, R.id.textViewProductName));
        assertEquals("72000", text(product, R.id.textViewProductSalerate));
        // The size view shows the description after the fixed prefix "Discription - ".
        assertEquals("Discription - 18K white gold with a 0.5 ct diamond", text(product, R.id.textViewProductSize));
        RecyclerView images = loaded(product, R.id.recyclerview_prodct);
        assertEquals(Arrays.asList("Solitaire ring", "Solitaire ring"), rows(images, R.id.txtname));

        // Opened again, an error reply shows the images cached from the last reply.
        new UserInfo(product).setCompid(2);
        // Reopens with the same intent so the same product is requested, this time under compid 2.
        Activity again = open(ViewImage.class, product.getIntent());
        // The 2 rows match the two images loaded before, now read from the cache.
        assertEquals(2, loaded(again, R.id.recyclerview_prodct).getAdapter().getItemCount());
    }

    @Test
    public void aRefreshedListOpensTheIdsOfItsOwnRows() throws Exception {
        UserInfo user = signIn();
        MainProductGallary gallery = open(MainProductGallary.class);
        RecyclerView subgroups = loaded(gallery, R.id.recyclerview);
        user.setCompid(2);
        pullToRefresh(gallery, subgroups);
        assertEquals(Arrays.asList("Bangles", "Rings"), rows(subgroups, R.id.txtname));
        // Row 0 now gives "30", not the "10" of the first list's row 0, so ids come from the
        // refreshed rows.
        assertEquals("30", tapRow(gallery, subgroups, 0).getStringExtra("id"));

        user.setCompid(1);
        ProductGallary products = open(ProductGallary.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductGallary.class).putExtra("id", "10"));
        RecyclerView productRows = loaded(products, R.id.recyclerview);
        user.setCompid(2);
        pullToRefresh(products, productRows);
        assertEquals(Arrays.asList("Kundan ring"), rows(productRows, R.id.txtname));
        // The refreshed single row opens "301", its own id.
        assertEquals("301", tapRow(products, productRows, 0).getStringExtra("id"));
    }

    @Test
    public void anErrorReplyShowsTheCachedSubgroupsWithTheirIds() throws Exception {
        UserInfo user = signIn();
        // This first load with the default compid fills the cache that the compid 3 error reply
        // falls back to.
        loaded(open(MainProductGallary.class), R.id.recyclerview);
        user.setCompid(3);
        MainProductGallary offline = open(MainProductGallary.class);
        RecyclerView cached = loaded(offline, R.id.recyclerview);
        assertEquals(Arrays.asList("Rings", "Necklaces"), rows(cached, R.id.txtname));
        // Row 1, Necklaces, keeps its id "20" from the cache.
        assertEquals("20", tapRow(offline, cached, 1).getStringExtra("id"));
    }

    @Test
    public void productGridListsEveryProductOfTheBranch() throws Exception {
        signIn();
        Main3Activity grid = open(Main3Activity.class);
        RecyclerView items = loaded(grid, R.id.list_menu_items);
        assertEquals(Arrays.asList("Solitaire ring", "Plain gold band", "Temple necklace"),
                rows(items, R.id.txtmaintitle).subList(0, 3));
    }
}
