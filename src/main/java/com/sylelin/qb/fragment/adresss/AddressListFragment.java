/*
 * Shows the user's addresses, fetched again from the server each time the page resumes or becomes
 * visible, and lets the user pick, edit, add or swipe-delete an entry. initViews wires the swipe
 * recycler view, the adapter and the back and add buttons. loadAddressList fills the adapter and
 * switches between the list and the no-data view. Tapping a row stores that address under
 * "default_address" through TokenUtils and pops back. The edit action and the add button both open
 * AddAddressFragment; only the edit action passes the address, under "data". A swipe delete sends
 * the delete request and reloads the list once it succeeds.
 */
package com.sylelin.qb.fragment.adresss;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.address.AddressAdapter;
import com.sylelin.qb.adapter.entity.AddressInfo;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentAddressListBinding;
import com.sylelin.qb.utils.TokenUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

@Page(name = "地址管理")
public class AddressListFragment extends BaseFragment<FragmentAddressListBinding> implements  SmartViewHolder.OnItemClickListener{


    AddressAdapter adapter;
    SwipeRecyclerView recyclerView;

    @NonNull
    @Override
    protected FragmentAddressListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAddressListBinding.inflate(inflater,container,false);
    }

    /**
     * The item is read from the adapter position before the request goes out. Nothing is removed
     * locally: the rows only change when loadAddressList runs after a successful delete.
     */
    private void deleteAddress(int position) {
        AddressInfo item = adapter.getItem(position);
        CustomRequest customRequest = XHttp.custom();
        customRequest.apiCall(customRequest.create(ApiService.IGetService.class).deleteAddress(item.getId()), new TipCallBack<String>() {
            @Override
            public void onSuccess(String s)  throws Throwable {
                loadAddressList();
            }
        });

    }

    /**
     * Both a null answer and an empty list hide the list and show the no-data view. On null the
     * adapter is not refreshed and keeps its previous rows behind the hidden list; an empty list
     * is pushed to the adapter first.
     */
    private void loadAddressList() {
        CustomRequest customRequest = XHttp.custom();
        customRequest.apiCall(customRequest.create(ApiService.IGetService.class).getAddressList(), new TipCallBack<List<AddressInfo>>() {
            @Override
            public void onSuccess(List<AddressInfo> list)  throws Throwable {
                if (list != null) {

                    adapter.refresh(list);
                    if (list.isEmpty()){
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.includeNoData.noDataView.setVisibility(View.VISIBLE);
                    }else {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.includeNoData.noDataView.setVisibility(View.GONE);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.includeNoData.noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void openEditPage(AddressInfo item) {
        openPageWithData(AddAddressFragment.class, "data", item);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The tapped address is persisted under the key "default_address" before the page closes.
        TokenUtils.saveObject("default_address", adapter.getItem(position));
        popToBack();
    }

    private void onBackClick(View view) {
        popToBack();
    }

    private void onAddClick(View view) {
        openPage(AddAddressFragment.class);
    }

    /**
     * No TitleBar is supplied; the layout's own ivBack button serves as the back control.
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * Builds the swipe menu for each row. It is handed to the recycler view in initViews, before
     * the adapter is set.
     */
    private SwipeMenuCreator menuCreator = (leftMenu, rightMenu, position) -> createSwipeMenu(leftMenu,rightMenu,position);

    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // Every row gets one red delete item on its right side, with the width of the dp_70
        // dimension and the full height of the row. The left menu stays empty.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

        SwipeMenuItem delete = new SwipeMenuItem(getContext())
                .setBackgroundColorResource(R.color.xui_config_color_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(delete);

    }


    /**
     * The row's adapter position goes straight to deleteAddress. The menu is closed first, so the
     * row slides back before the list reloads.
     */
    private OnItemMenuClickListener menuClickListener = (bridge, position) -> onSwipeMenuItemClick(bridge,position);

    private void onSwipeMenuItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        deleteAddress(adapterPosition);
    }

    /**
     * The list is not loaded in initViews, so this call also fills it the first time the page
     * shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAddressList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The page is hidden, not paused, under AddAddressFragment: showing it again refreshes
        // the list, where addresses may have been added or edited.
        if (!hidden) {
            loadAddressList();
        }
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        WidgetUtils.initRecyclerView(recyclerView);
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        // The adapter is created here, so loadAddressList and deleteAddress rely on initViews
        // having run first.
        adapter = new AddressAdapter();
        adapter.setOnEditListener(item -> openEditPage(item));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.addAddress.setOnClickListener(v -> onAddClick(v));
    }

    /**
     * Every listener is set in initViews, so nothing is left to do here.
     */
    @Override
    protected void initListeners() {

    }

}
