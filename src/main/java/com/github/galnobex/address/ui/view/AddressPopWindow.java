/*
 * Shows a full-screen popup with three linked wheels for choosing a province, a city and an area,
 * each carried as a display name plus an id code. The constructor loads a JSON tree from a routed
 * service, or uses a built-in one-province tree, and flattens it into maps keyed by name. It then
 * applies the caller's starting selection and fills the province, city and area wheels in that
 * order. A province change refills the city list and calls the city listener directly, which
 * refills the area list. Every change rewrites the six selection fields, and the confirm click
 * passes them to the registered listener.
 */
package com.github.galnobex.address.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirofen.lib.ui.view.wheel.OnWheelChangedListener;
import com.prirofen.lib.ui.view.wheel.OnWheelScrollListener;
import com.prirofen.lib.ui.view.wheel.WheelView;
import com.prirofen.lib.ui.view.wheel.adapter.AbstractWheelTextAdapter;
import com.github.galnobex.address.R;
import com.github.galnobex.address_protocol.IAddressProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubtservice.spm.SPMTrackUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection state is three name/code pairs that start at fixed defaults. setSelection, the index
 * lookups, the list refills and the wheel listeners overwrite them, and confirm reports whatever
 * values they hold at that moment.
 */
public class AddressPopWindow extends PopupWindow implements View.OnClickListener {

    private OnAddressCListener listener;
    private Context context;

    private WheelView provinceWheel;
    WheelView cityWheel;
    WheelView areaWheel;

    private View container; //整个pop的根布局
    private View childContainer; //弹出panel,不响应取消菜单
    private TextView confirmButton;
    private TextView cancelButton;

    private JSONObject addressJson;

    private String[] provinceNameArray;
    private String[] provinceIdArray;
    
    /**
     * City maps are looked up by province name and area maps by city name, never by id. Each map
     * holds one entry per distinct name.
     */
    Map<String, String[]> cityNamesByProvince = new HashMap<>();
    Map<String, String[]> cityIdsByProvince = new HashMap<>();
    Map<String, String[]> areaNamesByCity = new HashMap<>();
    Map<String, String[]> areaIdsByCity = new HashMap<>();
    
    /**
     * These are the lists the adapters read. The province lists are filled once. The city and area
     * lists are cleared and refilled in place, so names and ids stay aligned by index.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> areaNames = new ArrayList<>();

    private ArrayList<String> provinceIds = new ArrayList<>();
    ArrayList<String> cityIds = new ArrayList<>();
    ArrayList<String> areaIds = new ArrayList<>();
    
    /**
     * The defaults match the nodes of the built-in fallback tree in parseAddressJson, both names
     * and codes.
     */
    String selectedProvince = "上海";
    String selectedCity = "上海";
    String selectedArea = "浦东新区";

    String selectedProvinceCode = "310000000000";
    String selectedCityCode = "310100000000";
    String selectedAreaCode = "310115000000";

    /**
     * These are passed to every adapter as its max and min sizes. highlightSelected uses the same
     * 14 and 12 as literals.
     */
    int selectedTextSize = 14;
    int normalTextSize = 12;

    AddressTextAdapter provinceAdapter;
    AddressTextAdapter cityAdapter;
    AddressTextAdapter areaAdapter;
    /**
     * Kept in a field so the province listener can call it directly. It is assigned further down
     * in the constructor, after that listener has been registered.
     */
    private OnWheelChangedListener cityChanged;

    /**
     * A null or empty name keeps that level's default; see setSelection for how the codes are
     * taken.
     */
    public AddressPopWindow(Context context, String prov, String provCode, String city, String cityCode, String area, String areaCode) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.ad_layout_edit_address_pop, null);
        provinceWheel = (WheelView) view.findViewById(R.id.wv_address_province);
        cityWheel = (WheelView) view.findViewById(R.id.wv_address_city);
        areaWheel = (WheelView) view.findViewById(R.id.wv_address_area);

        container = view.findViewById(R.id.ly_myinfo_changeaddress);
        childContainer = view.findViewById(R.id.ly_myinfo_changeaddress_child);
        confirmButton = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (TextView) view.findViewById(R.id.btn_myinfo_cancel);

        // 设置弹出窗口的内容
        this.setContentView(view);
        // 设置弹出窗口的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口可获取焦点
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置pop窗体的背景
        this.setBackgroundDrawable(dw);
        
        // 弹出panel及确定、取消按钮的点击监听
        childContainer.setOnClickListener(this);
        // All three views share this listener, and onClick tells them apart by identity.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        //初始化地址集合
        loadAddressJson();
        // Order matters: the maps must be filled before any list is built, and each level's list
        // must exist before its index is looked up.
        parseAddressJson();
        setSelection(prov, provCode, city, cityCode, area, areaCode);
        
        fillProvinceList();
        // findProvinceIndex may reset selectedProvince to the default when the name is absent. The
        // second call and the city map lookup below then use the corrected name.
        provinceAdapter = new AddressTextAdapter(context, provinceNames, provinceIds, findProvinceIndex(selectedProvince), selectedTextSize, normalTextSize);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(findProvinceIndex(selectedProvince));
        //若有城市信息，填充
        setCityItems(cityNamesByProvince.get(selectedProvince), cityIdsByProvince.get(selectedProvince));
        // setCityItems has already replaced selectedCity with the first city when the requested
        // one is not in this province's list, so this lookup finds it whenever the list is
        // non-empty.
        cityAdapter = new AddressTextAdapter(context, cityNames, cityIds, findCityIndex(selectedCity), selectedTextSize, normalTextSize);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(cityAdapter);
        //定位至默认选中城市
        cityWheel.setCurrentItem(findCityIndex(selectedCity));
        //若有具体区域信息，填充
        setAreaItems(areaNamesByCity.get(selectedCity), areaIdsByCity.get(selectedCity));
        // Same as for cities: setAreaItems has already moved selectedArea into the list when the
        // list is non-empty.
        areaAdapter = new AddressTextAdapter(context, areaNames, areaIds, findAreaIndex(selectedArea), selectedTextSize, normalTextSize);
        areaWheel.setVisibleItems(5);  //指定显示项数
        areaWheel.setViewAdapter(areaAdapter);
        //定位至默认选中区域
        areaWheel.setCurrentItem(findAreaIndex(selectedArea));


        // Each province change records the new name and code, rebuilds the city list, and builds a
        // fresh adapter at index 0. The fresh adapter starts with an empty list of cached item
        // views.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                selectedProvince = currentText;
                selectedProvinceCode = (String) provinceAdapter.getItemValue(wheel.getCurrentItem());
                String[] cities = cityNamesByProvince.get(currentText);
                String[] cityId = cityIdsByProvince.get(currentText);
                // A province with no city entry becomes an empty array, so setCityItems clears the
                // list instead of taking its fallback to the 上海 cities.
                if (cities == null) {
                    cities = new String[] {};
                }
                setCityItems(cities, cityId);
                // The new adapter wraps the same cityNames and cityIds lists that were just
                // refilled.
                cityAdapter = new AddressTextAdapter(context, cityNames, cityIds, 0, selectedTextSize, normalTextSize);
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(0);
                // setCurrentItem reports nothing when the city wheel already stood on its first
                // entry, so the new first city's areas are filled here either way.
                cityChanged.onValueChanged(cityWheel, 0, 0);
            }
        });

        // Highlighting runs only when a scroll settles. It uses the text at the wheel's current
        // item.
        provinceWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, provinceAdapter);
            }

        });

        // Works like the province listener one level down: it records the city name and code at
        // the current item, then refills the areas for that city. With an empty city list,
        // getItemText and getItemValue return empty strings, so the selected city becomes empty
        // and no area entry is found.
        cityChanged = new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                selectedCity = currentText;
                selectedCityCode = (String) cityAdapter.getItemValue(wheel.getCurrentItem());
                String[] areas = areaNamesByCity.get(currentText);
                String[] areaId = areaIdsByCity.get(currentText);
                // A missing area entry becomes an empty array, which clears the list rather than
                // taking setAreaItems' fallback.
                if (areas == null) areas = new String[] {};
                setAreaItems(areas,areaId);
                areaAdapter = new AddressTextAdapter(context, areaNames, areaIds, 0, selectedTextSize, normalTextSize);
                areaWheel.setViewAdapter(areaAdapter);
                areaWheel.setCurrentItem(0);
            }
        };
        cityWheel.addChangingListener(cityChanged);

        cityWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, cityAdapter);
            }
        });

        // Only records the area; there is no lower level to refill.
        areaWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                selectedArea = currentText;
                selectedAreaCode = (String) areaAdapter.getItemValue(wheel.getCurrentItem());
            }
        });

        areaWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, areaAdapter);
            }
        });
    }

    /**
     * Matches by text, not by position. Every cached view whose label equals currentText gets size
     * 14 and all others get 12, so repeated names would all be enlarged. Only views the adapter
     * has handed out so far are touched.
     */
    public void highlightSelected(String currentText, AddressTextAdapter addressAdapter) {
        ArrayList<View> arrayList = addressAdapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText2 = textvew.getText().toString();
            if (currentText.equals(currentText2)) {
                textvew.setTextSize(14);
            } else {
                textvew.setTextSize(12);
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it. With none set, confirm still
     * dismisses the window.
     */
    public void setOnAddressListener(OnAddressCListener onAddressCListener) {
        this.listener = onAddressCListener;
    }

    /**
     * Confirm reports the six fields, three names then three codes, and falls through to dismiss.
     * Cancel, or confirm with no listener, also dismisses. The inner panel returns early and keeps
     * the window open. onClickEnd runs on both exit paths.
     */
    @Override
    public void onClick(View v) {
        SPMTrackUtilsKt.onClickStart(v);
        if (v == confirmButton && listener != null) {
               listener.onAddressSelected(selectedProvince, selectedCity, selectedArea, selectedProvinceCode, selectedCityCode, selectedAreaCode);
        } else if(v == cancelButton) {
            // 取消：直接关闭
        } else if (v == childContainer) {
            SPMTrackUtilsKt.onClickEnd(v);
            return;
        } 
        dismiss();
        SPMTrackUtilsKt.onClickEnd(v);
    }


    /**
     * Reads the tree as a string from the service registered as "Address_Manager". An empty
     * string, a failed lookup or malformed JSON leaves addressJson null, and exceptions are only
     * printed. parseAddressJson then uses its built-in tree.
     */
    private void loadAddressJson() {
            try {
                String addressJsonStr = RouterManager.getInstance().getService("Address_Manager", IAddressProtocol.class).getAddressTitle();
                if (!TextUtils.isEmpty(addressJsonStr)) {
                    Log.e("Address-Pop","json:[" + addressJsonStr + "]");
                    addressJson = new JSONObject(addressJsonStr);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
        }
    }


    /**
     * 解析地址json,没有数据时使用默认的上海浦东新区
     */    
    private void parseAddressJson() {
        // The fallback is a chain of one node per level, 上海 → 上海 → 浦东新区, with the same codes as
        // the default selection fields.
        if (addressJson == null) {
            try {
                addressJson = new JSONObject("{\"id\": null,\"name\": null,\"intversion\": 5,\"childrens\": [{\"id\":\"310000000000\",\"name\":\"上海\",\"intversion\":null,\"childrens\":[{\"id\":\"310100000000\",\"name\":\"上海\",\"intversion\":null,\"childrens\":[{\"id\":\"310115000000\",\"name\":\"浦东新区\",\"intversion\":null,\"childrens\":null}]}]}]}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //解析地址json
        try {
            // Each node is expected to have name, id and a childrens array, three levels below the
            // root. If the root's childrens is missing, parsing stops with all maps empty and
            // provinceNameArray null.
            JSONArray provinceJArr = addressJson.getJSONArray("childrens");
            provinceNameArray = new String[provinceJArr.length()];
            provinceIdArray = new String[provinceJArr.length()];
            for (int i = 0; i < provinceJArr.length(); i++) {
                JSONObject jobj = provinceJArr.getJSONObject(i);
                String provincesName = jobj.getString("name");
                String provincesId = jobj.getString("id");
                provinceNameArray[i] = provincesName;
                provinceIdArray[i] = provincesId;
                //解析城市
                JSONArray cityJArr;
                // A null or absent childrens skips the province. Its name and id stay in the
                // province arrays, but it gets no map entry, so the lookups later return null for
                // it.
                try {
                    cityJArr = jobj.getJSONArray("childrens");
                } catch (Exception e) {
                    continue;
                }

                String[] cityNamesArray = new String[cityJArr.length()];
                String[] cityIdsArray = new String[cityJArr.length()];
                for (int x = 0; x < cityJArr.length(); x++) {
                    JSONObject cityJObj = cityJArr.getJSONObject(x);
                    String city = cityJObj.getString("name");
                    String cityId = cityJObj.getString("id");
                    cityNamesArray[x] = city;
                    cityIdsArray[x] = cityId;
                    //解析城市区域
                    JSONArray areaJArr;
                    // Same skip one level down: the city keeps its slot in the city arrays but has
                    // no area entry.
                    try {
                        areaJArr = cityJObj.getJSONArray("childrens");
                    } catch (Exception e) {
                        continue;
                    }

                    String[] areaNamesArray = new String[areaJArr.length()];
                    String[] areaIdsArray = new String[areaJArr.length()];
                    for (int y = 0; y < areaJArr.length(); y++) {
                        String area = areaJArr.getJSONObject(y).getString("name");
                        String areaId = areaJArr.getJSONObject(y).getString("id");
                        areaNamesArray[y] = area;
                        areaIdsArray[y] = areaId;
                    }
                    // Area arrays are stored under the city name alone. Cities with the same name
                    // in different provinces share one entry, and the last one parsed wins.
                    areaNamesByCity.put(city, areaNamesArray);
                    areaIdsByCity.put(city, areaIdsArray);
                }
                cityNamesByProvince.put(provincesName, cityNamesArray);
                cityIdsByProvince.put(provincesName, cityIdsArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tree is dropped once flattened; only the arrays and maps are kept.
        addressJson = null;
    }

    /**
     * 填充省份数据
     */
    public void fillProvinceList() {
        // Appends without clearing, so a second call would list each province twice.
        if(provinceNameArray == null) return;
        int length = provinceNameArray.length;
        for (int i = 0; i < length; i++) {
            provinceNames.add(provinceNameArray[i]);
            provinceIds.add(provinceIdArray[i]);
        }
    }

    /**
     * 填充城市数据
     */
    public void setCityItems(String[] cityNamesArray, String[] cityIdsArray) {
        // A null array, meaning the province has no map entry, falls back to the cities stored
        // under 上海. If those are also missing, the list ends up empty. Ids are read at the same
        // indexes as names, so the id array must be at least as long as the name array.
        if (cityNamesArray != null) {
            cityNames.clear();
            cityIds.clear();
            int length = cityNamesArray.length;
            for (int i = 0; i < length; i++) {
                cityNames.add(cityNamesArray[i]);
                cityIds.add(cityIdsArray[i]);
            }
        } else {
            String[] shCityNamesArray = cityNamesByProvince.get("上海");
            String[] shCityIdsArray = cityIdsByProvince.get("上海");
            cityNames.clear();
            cityIds.clear();
            if (shCityNamesArray != null) {
                int length = shCityNamesArray.length;
                for (int i = 0; i < length; i++) {
                    cityNames.add(shCityNamesArray[i]);
                    //从shCityIdsArray中取出i位置的id填充
                    cityIds.add(shCityIdsArray[i]);
                }
            }
        }
        // If the current city is not in the new list, the selection snaps to the first entry, name
        // and code together. For example, cities [上海] and a selectedCity not in them give 上海 with
        // its id. An empty list leaves the old selection in place.
        if (cityNames != null && cityNames.size() > 0 && !cityNames.contains(selectedCity)) {
            selectedCity = cityNames.get(0);
            selectedCityCode = cityIds.get(0);
        }
    }

    /**
     * 填充地区数据
     */
    public void setAreaItems(String[] areaNamesArray, String[] areaIdsArray) {
        // Mirrors setCityItems: the city's areas, or else the areas stored under 上海, copied
        // pairwise.
        if (areaNamesArray != null) {
            areaNames.clear();
            areaIds.clear();
            int length = areaNamesArray.length;

            for (int i = 0; i < length; i++) {
                areaNames.add(areaNamesArray[i]);
                areaIds.add(areaIdsArray[i]);
            }
        } else {
            String[] shAreaNamesArray = areaNamesByCity.get("上海");
            String[] shAreaIdsArray = areaIdsByCity.get("上海");
            areaNames.clear();
            areaIds.clear();
            if (shAreaNamesArray != null) {
                int length = shAreaNamesArray.length;
                for (int i = 0; i < length; i++) {
                    areaNames.add(shAreaNamesArray[i]);
                    areaIds.add(shAreaIdsArray[i]);
                }
            }
        }
        // Same snap to the first entry as for cities.
        if (areaNames != null && areaNames.size() > 0 && !areaNames.contains(selectedArea)) {
            selectedArea = areaNames.get(0);
            selectedAreaCode = areaIds.get(0);
        }
    }

    /**
     * For each level, a null or empty name keeps both its default name and code. A non-empty name
     * takes its code only when that code is non-empty, otherwise the earlier code stays. The code
     * must not be null whenever its name is non-empty, because isEmpty is called on it.
     */
    public void setSelection(String prov, String provCode, String city, String cityCode, String area, String areaCode) {
        if (prov != null && prov.length() > 0) {
            selectedProvince = prov;
            if(!provCode.isEmpty()){
                selectedProvinceCode = provCode;
            }
        }
        if (city != null && city.length() > 0) {
            selectedCity = city;
            if(!cityCode.isEmpty()){
                selectedCityCode = cityCode;
            }
        }
        if (area != null && area.length() > 0) {
            selectedArea = area;
            if(!areaCode.isEmpty()){
                selectedAreaCode = areaCode;
            }
        }
    }

    /**
     * On a match the selection is unchanged; otherwise the selection is reset to the default,
     * its name and code, and the default's index is returned.
     */
    public int findProvinceIndex(String province) {
        int i = 0;
        for (int len = provinceNames.size(); i < len; i++) {
            if(province.equals(provinceNames.get(i))){
                return i;
            }
        }
        //没找到默认上海
        selectedProvince = "上海";
        // If 上海 is absent too, indexOf gives -1. The code is left unchanged, and -1 goes back to
        // the caller.
        int index = provinceNames.indexOf(selectedProvince);
        if (index >= 0) {
            selectedProvinceCode = provinceIds.get(index);
        }
        return index;
    }
    /**
     * Linear search by name, printing each scanned name to standard output. On no match, only the
     * name is reset to 上海, the code is left as is, and the fixed index 2 is returned. After
     * setCityItems, that happens only when the list is empty.
     */
    public int findCityIndex(String city) {
        int i = 0;
        for (int len = cityNames.size(); i < len; i++) {
            System.out.println(cityNames.get(i));
            if(city.equals(cityNames.get(i))){
                return i;
            }
        }
        //没找到默认上海
        selectedCity = "上海";
        return 2;
    }

    /**
     * Same search for areas. On no match, only the name is reset, and the fixed index 1 is
     * returned.
     */
    public int findAreaIndex(String area) {
        int i = 0;
        for (int len = areaNames.size(); i < len; i++) {
            System.out.println(areaNames.get(i));
            if(area.equals(areaNames.get(i))){
                return i;
            }
        }
        //没找到默认浦东区
        selectedArea = "浦东新区";
        return 1;
    }


    /**
     * 地址选择确认回调接口
     */
    public interface OnAddressCListener {
        /**
         * The argument order differs from the constructor's: the three names come first, then the
         * three codes.
         */
        void onAddressSelected(String prov, String city, String area, String provCode, String cityCode, String areaCode);
    }


    /**
     * 地址适配器
     */
    class AddressTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Both lists are held by reference, so the outer refills show through to any adapter still
         * holding the same lists. list gives the labels, and valueList gives the code at the same
         * index.
         */
        ArrayList<String> list;
        ArrayList<String> valueList;

        /**
         * currentItem, maxsize and minsize go straight to the base class. In this file they are
         * always the wheel's start index and the 14 and 12 fields.
         */
        protected AddressTextAdapter(Context context, ArrayList<String> list,ArrayList<String> valueList, int currentItem,
                                     int maxsize, int minsize) {
            super(context, R.layout.ad_layout_address_text, 0, currentItem, maxsize, minsize);
            this.list = list;
            this.valueList = valueList;
            setItemTextResource(R.id.tempValue);
        }

        /**
         * Item views handed out so far, for highlightSelected.
         */
        ArrayList<View> itemViews = new ArrayList<>();

        /**
         * Records each distinct view the base class returns. The contains check keeps a recycled
         * view from being added twice, at the cost of a linear scan.
         */
        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            if (view != null && !itemViews.contains(view)) {
                itemViews.add(view);
            }
            return view;
        }

        public ArrayList<View> getItemViews() {
            return itemViews;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An empty or null list gives an empty string, which is how an empty level becomes an
            // empty selection in the listeners. Appending "" turns a null entry into the text
            // "null".
            if(list != null && !list.isEmpty() && index <= getItemsCount()){
                return list.get(index) + "";
            }
            return "";
        }
        @Override
        protected CharSequence getItemValue(int index) {
            // Checked against valueList alone. A missing list or an out-of-range index gives an
            // empty string, which then becomes the selected code.
            if(valueList != null && valueList.size() > 0 && index < valueList.size()){
                return valueList.get(index) + "";
            }
            return "";
        }
    }

}
