/*
 * Lists the parking fees passed in as arguments, lets the user tick which to pay, and opens
 * AnyActivity with the chosen ones. Each BillParkingFeeInfo is copied into a PayParkingSearchInfo
 * that starts selected, is kept in allParkingList and is handed to the adapter. isAllSelected and
 * isNoneSelected both answer and repaint the select-all icon and pay button, so each toggle
 * refreshes the three-state header: all, none or mixed. On pay, unselected rows are dropped, the
 * amounts are summed into paymentInfo, and both go to AnyActivity in a Bundle.
 */
package app.billpayment3;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PayParkingSearchInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_parking_fee.BillParkingFeeInfo;

import java.util.Objects;

import java.util.ArrayList;

import adapters.ParkingSearchAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ParkingFeeSelectFragment extends BaseFragment implements View.OnClickListener, OnItemChildClickListener {
    public FragmentActivity activity;
    public View rootView;
    public PaymentInfo paymentInfo;
    public TextView payButton;//繳費
    public ImageView selectAllIcon;//全選
    public RecyclerView recyclerView;
    public ArrayList<BillParkingFeeInfo> feeList;
    /**
     * Filled once in onCreateView in fee order. The pay handler copies it and removes rows by
     * adapter position, so its order must match the adapter's data.
     */
    public final ArrayList<PayParkingSearchInfo> allParkingList = new ArrayList<>();
    public ParkingSearchAdapter adapter;

    @Override
    public final void loadData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bill_payment_item_list, container, false);
        activity = getActivity();
        payButton = rootView.findViewById(R.id.parkingPayButton);
        selectAllIcon = rootView.findViewById(R.id.selectAllIcon);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // 建立 Divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be loaded, instead of
        // passing null to the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(activity.getDrawable(R.drawable.divider_gray_1dp)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        payButton.setOnClickListener(this);
        selectAllIcon.setOnClickListener(this);

        if(getArguments()!=null){
            paymentInfo = getArguments().getParcelable("payment");
            feeList = getArguments().getParcelableArrayList("payment_parking_fee");
        }else{
            // Without arguments the host activity is finished, and an empty list keeps the loop
            // and adapter setup below working until it closes.
            requireActivity().finish();
            feeList = new ArrayList<>();
        }

        // Each fee becomes a selectable row: the ship number becomes the parking number, date and
        // deadline are copied, and the numeric amount is stored as a string that onClick later
        // parses back with Integer.parseInt.
        for(BillParkingFeeInfo info:feeList){
            PayParkingSearchInfo p = new PayParkingSearchInfo();
            p.setParkingNo(info.getShip_no());
            p.setParkingDate(info.getParking_date());
            p.setParkingDeadDate(info.getPayment_deadline());
            p.setParkingMoney(String.valueOf(info.getTxn_amount()));
            p.setSelect(true);
            allParkingList.add(p);
        }
        // RecyclerView 的 Adapter
        adapter = new ParkingSearchAdapter(R.layout.bill_payment_item, allParkingList);
        // 帶入初始資料
        adapter.setList(allParkingList);
        // 綁定子項目的 ID
        adapter.addChildClickViewIds(R.id.selectIcon);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        //先設定全部選取
        selectAll();

        return rootView;
    }

    /**
     * Selects each unselected row and redraws only those rows, then shows the all-selected header.
     */
    public final void selectAll(){
        for(int i=0;i<adapter.getItemCount();i++){
            PayParkingSearchInfo tempInfo = (PayParkingSearchInfo) adapter.getData().get(i);
            if(!tempInfo.isSelect()){
                tempInfo.setSelect(true);
                adapter.notifyItemChanged(i);
            }
        }

        selectAllIcon.setImageResource(R.drawable.ic_chk_select);
        payButton.setBackgroundResource(R.drawable.bill_payment_btn);
    }
    //全部未選取
    public final boolean isNoneSelected(){
        // Besides answering, this repaints: any selected row keeps the pay button active, while no
        // selection shows the unselected icon and the inactive button. An empty list counts as
        // none selected.
        for(int i=0;i<adapter.getItemCount();i++){
            PayParkingSearchInfo tempInfo = (PayParkingSearchInfo) adapter.getData().get(i);
            if(tempInfo.isSelect()){
                payButton.setBackgroundResource(R.drawable.bill_payment_btn);
                return false;
            }
        }
        //全部未選則取消全選圖示
        selectAllIcon.setImageResource(R.drawable.ic_chk_unselect);
        payButton.setBackgroundResource(R.drawable.bill__payment_btn_nonselect);
        return true;
    }
    //全部選取
    public final boolean isAllSelected(){
        // Returns at the first unselected row without repainting. An empty list counts as all
        // selected and repaints the header that way.
        for(int i=0;i<adapter.getItemCount();i++){
            PayParkingSearchInfo tempInfo = (PayParkingSearchInfo) adapter.getData().get(i);
            if(!tempInfo.isSelect()){
                return false;
            }
        }
        //全選狀態
        selectAllIcon.setImageResource(R.drawable.ic_chk_select);
        payButton.setBackgroundResource(R.drawable.bill_payment_btn);
        return true;
    }


    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The view is the tapped selectIcon, whose row flips and is redrawn.
        PayParkingSearchInfo tempInfo = (PayParkingSearchInfo) adapter.getData().get(position);
        if (view instanceof ImageView) {
            tempInfo.setSelect(!tempInfo.isSelect());
            adapter.notifyItemChanged(position);
            // isAllSelected runs first and, only if it is false, isNoneSelected runs and repaints.
            // The partial icon is set only when both are false. For example, two of three rows
            // ticked gives the mixed icon and an active button.
            if(!isAllSelected()&&!isNoneSelected()) {
                selectAllIcon.setImageResource(R.drawable.ic_chk_more);
                payButton.setBackgroundResource(R.drawable.bill_payment_btn);
            }
        }
    }//end of onItemChildClick()


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.parkingPayButton) {
            // Nothing happens when no row is selected, and that check also repaints the button as
            // inactive.
            if (!isNoneSelected()) {
                //從清單移除未選取的項目
                ArrayList<PayParkingSearchInfo> arraylist = new ArrayList<>(allParkingList);
                int lastIndex= adapter.getItemCount() - 1;
                // Walking from the end keeps the indexes of rows not yet visited valid while
                // entries are removed from the copy.
                for (int i = lastIndex; i >= 0; i--) {
                    PayParkingSearchInfo tempInfo = (PayParkingSearchInfo) adapter.getData().get(i);
                    if (!tempInfo.isSelect()) {
                        arraylist.remove(i);//剩下選取的
                    }
                }
                //更新金額
                int total = 0;
                for (PayParkingSearchInfo info : arraylist) {
                    String p = info.getParkingNo();
                    Integer m = Integer.parseInt(info.getParkingMoney());
                    total += m;
                }
                paymentInfo.setTxn_amount(String.valueOf(total));
                Bundle bundle = new Bundle();
                bundle.putString("title", "停車費");
                // The selected rows travel as "payment_park", the key BillPaymentDetailFragment
                // reads to list parking numbers and build its request.
                bundle.putInt("type", 73);
                bundle.putParcelable("payment", paymentInfo);
                bundle.putParcelableArrayList("payment_park", arraylist);
                startActivity(new Intent(activity, AnyActivity.class)
                        .putExtras(bundle));

            }
        }else if(id == R.id.selectAllIcon){
            // The select-all icon toggles: from all selected it clears every row, and from none or
            // a mix it selects all.
            if(isAllSelected()){
                //全部取消選取
                for(int i=0;i<adapter.getItemCount();i++){
                    PayParkingSearchInfo tempInfo = (PayParkingSearchInfo) adapter.getData().get(i);
                    if(tempInfo.isSelect()){
                        tempInfo.setSelect(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                selectAllIcon.setImageResource(R.drawable.ic_chk_unselect);
                payButton.setBackgroundResource(R.drawable.bill__payment_btn_nonselect);
            }else{//其他狀態全選
                selectAll();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumed comes from BaseFragment and is set on each resume.
        resumed = true;
    }
}
