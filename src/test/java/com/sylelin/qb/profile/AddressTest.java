/*
 * Tests the address list and the add/edit form reached from the "me" page, checking both the
 * screen and the addresses the server stores. logIn deletes all of the test user's addresses
 * before each test, so every test starts from the empty list. openList opens MainActivity on page
 * 3 and clicks the address entry. add fills the form, drives the city picker dialog and waits
 * until the form has popped back to the list showing the new name. top idles the main looper
 * first, so pending fragment transactions are applied before the container is read.
 */
package com.sylelin.qb.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.fragment.adresss.AddAddressFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Addresses (AddressListFragment, AddAddressFragment) as reached from the "me" page. */
public class AddressTest extends AppTestCase {
    /**
     * Set by openList; top reads it, so openList must run before any page lookup.
     */
    private FragmentActivity host;

    @Before
    public void logIn() throws Exception {
        loginAs("13900000072");
        // Counts down while addresses() is fetched afresh on each pass, so get(i) stays in range
        // as the list shrinks; counting up would skip entries.
        for (int i = addresses().size() - 1; i >= 0; i--) {
            call("POST", "api/member/address/delete/" + addresses().get(i).getAsJsonObject().get("id").getAsLong());
        }
    }

    private static JsonArray addresses() throws Exception {
        return call("GET", "api/member/address/list").getAsJsonArray("data");
    }

    private Fragment top() {
        // Without idling, a click's fragment transaction could still be pending and the previous
        // fragment would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private View openList() {
        // currentPage 3 opens straight on the "me" page, where the address entry is.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPage", 3);
        host = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        host.findViewById(R.id.my_address).performClick();
        // The list view is captured at once, and later waits compare against this same object.
        View list = top().getView();
        settle();
        return list;
    }

    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    private static String error(View page, int field) {
        CharSequence error = ((EditText) page.findViewById(field)).getError();
        // Null when the field has no error set.
        return error == null ? null : error.toString();
    }

    /** Fills the add page (the city through the picker: picks, else 北京市/北京市/海淀区) and saves; back on the list. */
    private void add(View list, String name, String... picks) {
        list.findViewById(R.id.add_address).performClick();
        View form = top().getView();
        type(form, R.id.tv_name, name);
        type(form, R.id.tv_phone, "13800001111");
        // Focusing the city field opens the picker, which is then read as the latest dialog.
        form.findViewById(R.id.tv_city).requestFocus();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String pick : picks) {
            // Each pick loads the next column, so the looper is idled before the next text is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            View item = viewWithText(picker, pick);
            ListView column = (ListView) item.getParent();
            // performItemClick needs the row's position, which getPositionForView finds from the
            // item view itself.
            column.performItemClick(item, column.getPositionForView(item), 0);
        }
        // With no picks, confirming keeps the picker's default, the city named in the comment
        // above.
        viewWithText(picker, "确定").performClick();
        type(form, R.id.tv_address, "中关村1号");
        form.findViewById(R.id.btn_add).performClick();
        // The very same list view returning proves the form popped back, not that a new list
        // opened.
        waitFor(() -> top().getView() == list && texts(list).contains(name));
    }

    /** The view a tap on this text reaches (the nearest one with a click listener). */
    private static View tapTarget(View root, String text) {
        View v = viewWithText(root, text);
        // Climbs parents until one has a click listener; if no ancestor has one, the loop ends in
        // an exception.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void addEditDelete() throws Exception {
        View list = openList();
        assertTrue(texts(list).contains("暂无数据"));
        add(list, "张三");
        // The row joins province, city, area and street with no separators.
        assertTrue(texts(list).contains("北京市北京市海淀区中关村1号"));
        list.findViewById(R.id.iv_edit_btn).performClick();
        View form = top().getView();
        // The form shows the three levels joined by commas.
        assertEquals("北京市,北京市,海淀区", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        type(form, R.id.tv_name, "李四");
        form.findViewById(R.id.btn_add).performClick();
        waitFor(() -> top().getView() == list && texts(list).contains("李四"));
        // The edit updated in place, so the server still holds a single address.
        assertEquals(1, addresses().size());
        assertEquals("李四", addresses().get(0).getAsJsonObject().get("name").getAsString());
        tapTarget(list, "删除").performClick();
        waitFor(() -> texts(list).contains("暂无数据"));
        assertEquals(0, addresses().size());
    }

    @Test
    public void cityWithoutAreasIsSavedAndEdited() throws Exception {
        View list = openList();
        add(list, "赵六", "广东省", "东莞市");
        // With only a province and a city picked, the row shows two levels before the street.
        assertTrue(texts(list).contains("广东省东莞市中关村1号"));
        list.findViewById(R.id.iv_edit_btn).performClick();
        top().getView().findViewById(R.id.btn_add).performClick();
        waitFor(() -> top().getView() == list);
        // The missing area is stored as an empty region string, and it stays so after an edit.
        assertEquals("", addresses().get(0).getAsJsonObject().get("region").getAsString());
    }

    @Test
    public void refusedEditIsShown() throws Exception {
        View list = openList();
        add(list, "张三");
        list.findViewById(R.id.iv_edit_btn).performClick();
        // Only this address's update path fails, so the save is refused.
        server.failNext("/api/member/address/update/" + addresses().get(0).getAsJsonObject().get("id").getAsLong());
        // Clears earlier toasts so the wait sees only the refusal's toast.
        ShadowToast.reset();
        top().getView().findViewById(R.id.btn_add).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After a refused save the form stays open.
        assertTrue(top() instanceof AddAddressFragment);
    }

    @Test
    public void emptyRequiredFieldBlocksSaving() throws Exception {
        openList().findViewById(R.id.add_address).performClick();
        View form = top().getView();
        // The name is checked first, and a blank name stops the save before the other fields are
        // checked.
        form.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入收货人姓名", error(form, R.id.tv_name));
        type(form, R.id.tv_name, "张三");
        type(form, R.id.tv_phone, "13800001111");
        type(form, R.id.tv_address, "中关村1号");
        form.findViewById(R.id.btn_add).performClick();
        // With every text filled, the unchosen city is the error that remains.
        assertEquals("请选择所在地区", error(form, R.id.tv_city));
        settle();
        assertTrue(top() instanceof AddAddressFragment);
        assertEquals(0, addresses().size());
    }
}
