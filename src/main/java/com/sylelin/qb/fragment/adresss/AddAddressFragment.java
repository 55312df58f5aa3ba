/*
 * Form for a contact name, phone number, province/city/area and detail address. It posts a new
 * address or, when the "data" argument holds an address as JSON, prefills the form and sends an
 * update for that record's ID. initViews also calls loadData, which runs setProvinceData on the IO
 * thread through IOThreadAspectJ; that method builds the nested city and area name lists and sets
 * provincesLoaded last. Until the flag is set, showCityPicker only shows a loading toast; after
 * that it opens a three-column picker whose choice is written into tvCity as comma-joined text,
 * which submit later splits. onDestroyView empties the lists and clears the flag.
 */
package com.sylelin.qb.fragment.adresss;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.AddressInfo;
import com.sylelin.qb.adapter.entity.ProvinceInfo;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentAddAddressBinding;
import com.sylelin.qb.utils.DemoDataProvider;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.aspectj.IOThreadAspectJ;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 新增地址
 *
 */
@Page(name = "添加地址")
public class AddAddressFragment extends BaseFragment<FragmentAddAddressBinding> implements View.OnClickListener {

    private static JoinPoint.StaticPart loadDataStaticPart;
    private static Annotation loadDataAnnotation;

    /**
     * True only when initViews decoded an AddressInfo from the "data" argument; submit then updates
     * that record instead of adding a new one.
     */
    private boolean isEditing = false;

    private List<ProvinceInfo> provinceInfos = new ArrayList<>();
    /**
     * cityNames.get(p) holds the city names of province p, and areaNames.get(p).get(c) holds the
     * areas of city c in it. The indexes line up with provinceInfos, so a picker choice (p, c, a)
     * reads the same positions in all three lists.
     */
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> areaNames = new ArrayList<>();

    /**
     * The record being edited, taken from initViews; when adding, submit replaces it with a fresh
     * instance on every call.
     */
    private AddressInfo addressInfo;

    /**
     * Toggled by the checkbox and used to pick its checked or unchecked image.
     */
    boolean isDefault = false;

    /**
     * Written last by setProvinceData on the IO thread and read by showCityPicker on the UI
     * thread; as a volatile write, it makes the list assignments made before it visible to a
     * reader that sees true.
     */
    private volatile boolean provincesLoaded;

    static {
        initJoinPoints();
    }

    /**
     * 提交按钮
     */
    private void submit() {
        // A new record on each add attempt means fields from an earlier failed attempt are never
        // carried over.
        if (!isEditing) {
            addressInfo=new AddressInfo();
        }
        // Fields are validated in turn and the first failure returns, so later fields go unchecked
        // and nothing is sent.
        if (!binding.tvName.validate()) return;
        if (!binding.tvPhone.validate()) return;
        // The validator runs only when tvCity is empty; any non-empty text skips it.
        if (binding.tvCity.getText().toString().length() ==0 && !binding.tvCity.validate()) return;
        if (!binding.tvAddress.validate()) return;
        addressInfo.setName(binding.tvName.getText().toString());
        addressInfo.setPhoneNumber(binding.tvPhone.getText().toString());

        // tvCity holds province, city and area joined by commas, as written by initViews and
        // onOptionsSelected; for example, "P,C,A" splits into three parts, and "P,C," (a city with
        // no areas) too, its area empty.
        String[] split = binding.tvCity.getText().toString().split(",", -1);
        addressInfo.setProvince(split[0]);
        addressInfo.setCity(split[1]);
        addressInfo.setRegion(split[2]);
        addressInfo.setDetailAddress(binding.tvAddress.getText().toString());
        // One request object serves both branches: create supplies the IGetService call, and
        // apiCall runs it with the callback.
        CustomRequest request = XHttp.custom();
        if(!isEditing) {
            request.apiCall(request.create(ApiService.IGetService.class)
                    .addAddress(addressInfo),new TipCallBack<Long>() {
                @Override
                public void onSuccess(Long data) throws Throwable {
                    popToBack();
                }
            });
        }else{
            // The update targets the ID the record carried in its JSON, and sends the same object
            // with the edited fields.
            request.apiCall(request.create(ApiService.IGetService.class)
                    .updateAddress(addressInfo.getId(),addressInfo),new TipCallBack<Long>() {

                @Override
                public void onError(ApiException e) {
                    // Logs the message with an empty tag, then leaves the error to TipCallBack.
                    Log.e("",e.getMessage());
                    super.onError(e);
                }
                @Override
                public void onSuccess(Long data) throws Throwable {
                    popToBack();
                }
            });

        }
    }

    private static void initJoinPoints() {
        // Describes loadData (declaring type, a List parameter named provinceInfos, void return)
        // once; every loadData call reuses it in its join point.
        Factory factory = new Factory("AddAddressFragment.java", AddAddressFragment.class);
        loadDataStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loadData", "com.sylelin.qb.fragment.adresss.AddAddressFragment",
                        "java.util.List", "provinceInfos", "", "void"), 180);
    }

    @Override
    protected TitleBar getTitleBar() {
        // No TitleBar; the layout's own ivBack button handles going back.
        return null;
    }

    @NonNull
    @Override
    protected FragmentAddAddressBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAddAddressBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(v ->onBackClick(v));
        binding.checkbox.setOnClickListener(v->onDefaultToggle(v));
        // tvCity opens the picker when it gains focus rather than on a click.
        binding.tvCity.setOnFocusChangeListener((v, hasFocus)->onCityFocusChanged(v,hasFocus));
        binding.btnAdd.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

        // Arguments must already be set on the fragment; only the "data" entry is read.
        Bundle args= this.getArguments();
        String param = args.getString("data");
        if(param!=null){
            // If fromJson returns null, isEditing stays false and the fields stay empty.
            addressInfo = fromJson(param,AddressInfo.class);
            if(addressInfo!=null) {
                isEditing=true;
                binding.tvName.setText(addressInfo.getName());
                binding.tvPhone.setText(addressInfo.getPhoneNumber());
                // Uses the same comma format that onOptionsSelected writes and submit splits; for
                // example, P, C and A give "P,C,A".
                binding.tvCity.setText(addressInfo.getProvince()+","+addressInfo.getCity()+","+addressInfo.getRegion());
                binding.tvAddress.setText(addressInfo.getDetailAddress());
            }
        }


        // The list building runs on the IO thread, so the lists may not be ready when this
        // returns; that is why showCityPicker checks provincesLoaded.
        loadData(DemoDataProvider.getProvinceInfos());
        // TYPE_NULL stops the keyboard from typing into tvCity, leaving the picker and setText as
        // the only ways to fill it.
        binding.tvCity.setInputType(EditorInfo.TYPE_NULL);

        // The field is not reset when the view is destroyed, so a recreated view shows the last
        // toggled state.
        if (isDefault) {
            binding.checkbox.setImageResource(R.drawable.address_checked);
        } else {
            binding.checkbox.setImageResource(R.drawable.address_uncheck);
        }
    }

    private void onBackClick(View v) {
        this.popToBack();
    }

    private void onDefaultToggle(View v) {
         isDefault = !isDefault;
        if (isDefault) {
            binding.checkbox.setImageResource(R.drawable.address_checked);
        } else {
            binding.checkbox.setImageResource(R.drawable.address_uncheck);
        }
    }

    private void onCityFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            showCityPicker(v);
        }
    }

    private boolean onOptionsSelected(View v, int options1, int options2, int options3) {
        // The options are the picker's column positions in the three parallel lists; (0, 1, 2)
        // gives the first province, its second city and that city's third area. A city with no
        // areas has the single "" entry from setProvinceData, which gives "P,C,".
        String address = provinceInfos.get(options1).getPickerViewText()
                + "," + cityNames.get(options1).get(options2) +
                "," + areaNames.get(options1).get(options2).get(options3);
        binding.tvCity.setText(address);
        return false;
    }

    @NonNull
    private int[] findDefaultIndexes() {
        // An index stays 0 when its name is not found, so the picker falls back to the first entry
        // at that level.
        int option1 = 0;
        int option2 = 0;
        int option3= 0;

        // Fixed names to preselect, matched with equals against the loaded data.
        String selectProvince = "北京市";
        String selectCity = "北京市";
        String selectArea = "海淀区";

        for(int i = 0; i < provinceInfos.size(); i++)
        {
            ProvinceInfo info = provinceInfos.get(i);
            if (selectProvince.equals(info.getName()))
            {
                option1 = i;

                List<ProvinceInfo.City> cityList = info.getCityList();
                for(int j = 0; j < cityList.size(); j++)
                {
                    ProvinceInfo.City city = cityList.get(j);
                    if (selectCity.equals(city.getName()))
                    {
                        option2 = j;

                        List<String> area = city.getArea();
                        for(int k = 0; k < area.size(); k++) {
                            if (selectArea.equals(area.get(k))) {
                                option3 = k;
                                break;
                            }
                        }
                        // Stops at the first matching city; the break below stops at the first
                        // matching province in the same way.
                        break;
                    }
                }
                break;
            }
        }

        return new int[]{option1, option2,option3};
    }



    private void showCityPicker(View v) {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for v's window before anything else.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // Until setProvinceData sets the flag the lists are not ready, so only a toast shows and
        // the picker must be triggered again.
        if (!provincesLoaded) {
            XToastUtils.toast("数据加载中...");
            return;
        }
        int[] defaultArray = findDefaultIndexes();
        // 条件选择器初始化
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), this::onOptionsSelected);
        builder.setTitleText("城市选择");
        builder.setDividerColor(Color.BLACK);
        builder.isRestoreItem(true);
        builder.setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(20);
        builder.isDialog(false);
        //设置选项默认选中项
        builder.setSelectOptions(defaultArray[0], defaultArray[1], defaultArray[2]);

        OptionsPickerView citySelectOptions = builder.build();
        // The three lists must keep the index alignment described at cityNames; setPicker uses
        // them as the province, city and area columns.
        citySelectOptions.setPicker(provinceInfos,cityNames, areaNames);
        citySelectOptions.show();
    }

    /**
     * Runs on the IO thread through the closure. It builds new city and area lists and hands them
     * to the fragment together at the end, so the UI thread and onDestroyView never meet a list
     * that is still being filled.
     */
    static final void setProvinceData(AddAddressFragment fragment, List<ProvinceInfo> provinceInfos, JoinPoint point) {
        //在IO线程，读取数据并转换成指定的格式，在这里避免阻塞UI线程
        List<List<String>> cityNames = new ArrayList<>();
        // For example, a province with city C1 (areas A, B) and city C2 (no areas) yields cities
        // [C1, C2] and areas [[A, B], [""]].
        List<List<List<String>>> areaNames = new ArrayList<>();
        for (ProvinceInfo p : provinceInfos) {
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (ProvinceInfo.City c : p.getCityList()) {
                cities.add(c.getName());
                List<String> area = new ArrayList<>();
                if (c.getArea() != null && c.getArea().size() != 0) {
                    area.addAll(c.getArea());
                } else {
                    // A city without areas still gets one "" entry, so the third column always has
                    // an index 0 for onOptionsSelected to read.
                    area.add("");
                }
                areas.add(area);
            }
            cityNames.add(cities);
            areaNames.add(areas);
        }
        fragment.provinceInfos = provinceInfos;
        fragment.cityNames = cityNames;
        fragment.areaNames = areaNames;
        fragment.provincesLoaded = true;
    }

    // 通过 IOThread 切面执行 setProvinceData
    @IOThread
    private void loadData(List<ProvinceInfo> provinceInfos) {
        try {
            // Bundles this call's target and argument for the aspect; the args array below uses
            // the order that AjcClosure1.run reads back.
            JoinPoint point = Factory.makeJP(loadDataStaticPart, this, this, provinceInfos);
            IOThreadAspectJ aspect = IOThreadAspectJ.aspectOf();
            Object[] args = {this, provinceInfos, point};
            // The closure carries fragment, list and join point; the aspect's around advice
            // proceeds through it, which calls setProvinceData.
            ProceedingJoinPoint proceedingPoint = new AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = loadDataAnnotation;
            // The annotation is looked up by reflection only when the cache is empty, then stored
            // in the static field.
            if (annotation == null) {
                annotation = AddAddressFragment.class.getDeclaredMethod("loadData", List.class).getAnnotation(IOThread.class);
                loadDataAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (IOThread) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's ID: btn_add submits and tv_city opens the picker.
        int id = v.getId();
        if (id == R.id.btn_add) {
            submit();
        } else if (id == R.id.tv_city) {
            showCityPicker(v);
        }
    }

    @Override
    public void onDestroyView() {
        // The lists are cleared, and provincesLoaded is reset so the picker of a recreated view
        // waits for its reload.
        provinceInfos.clear();
        cityNames.clear();
        areaNames.clear();
        provincesLoaded = false;
        super.onDestroyView();
    }

    /**
     * The cast to T is erased at runtime, so the original object is thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds loadData's packed arguments in state; run unpacks them and does the actual list
     * building.
     */
    private static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state is read in the order loadData packs it: fragment, province list, join point.
            setProvinceData((AddAddressFragment) state[0], (List<ProvinceInfo>) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
