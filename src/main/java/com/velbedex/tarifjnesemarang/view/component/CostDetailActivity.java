/*
 * Screen that shows the shipping cost from the app's city to the city chosen earlier. The chosen
 * city id is read from default SharedPreferences. onCreate attaches the activity to
 * CostDetailMediator and then sends two requests keyed by that id. The replies arrive as
 * ShowCityDetail and ShowCostDetail notifications, which end in showDetailCity and showDetailCost.
 * Every method catches its own exceptions and sends them to LogCommand, so a failure in one step
 * does not stop the others.
 */
package com.velbedex.tarifjnesemarang.view.component;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.adapter.CostAdapter;
import com.velbedex.tarifjnesemarang.model.domain.analytics.Analytics;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.view.mediator.CostDetailMediator;

import java.util.ArrayList;

public class CostDetailActivity extends SherlockActivity implements IDetailView {
    /**
     * Used as the analytics screen name and as the source name in log entries.
     */
    public static final String NAME = "CostDetailActivity";

    private TextView txtCityFrom;
    private TextView txtCityTo;
    private CostAdapter costAdapter;
    private ListView lstData;
    /**
     * Holds the city id last read from preferences. Both get methods overwrite it with the same
     * stored value.
     */
    private Integer cityId;

    @Override
    protected void onStart() {
        try {
            super.onStart();

            // A new Analytics is built for each start, so returning to the screen reports it
            // again.
            Analytics analytics = new Analytics(this, NAME);
            ApplicationFacade.getInstance().sendNotification("StartGoogleAnalyticCommand", analytics);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't start", e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Window features must be requested before setContentView, so this call comes first.
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_cost_detail);

            // The view is attached before the requests below are sent, because the replies come
            // back as CostDetailMediator notifications.
            CostDetailMediator.getInstance().setViewComponent(this);

            getSupportActionBar().setTitle("");
            // City detail is requested before cost detail. The two replies fill separate views, so
            // their arrival order does not matter.
            getDetailCity();
            getDetailCost();
            AdFactory.showBanner(AdFactory.ADMOB, this);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create activity", e));
        }
    }

    @Override
    public void getDetailCity() {
        try {

            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // If no city id was stored, 0 is used, and the lookup then finds no city.
            cityId = preference.getInt(getString(R.string.share_city_id), 0);

            CostDetailMediator.getInstance().sendNotification("CostDetailMediator.GetCityDetail" ,cityId);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get detail city", e));
        }
    }

    @Override
    public void showDetailCity(City city) {
        try {
            // Views are looked up on every call rather than cached in onCreate.
            txtCityFrom = (TextView)findViewById(R.id.txtCityFrom);
            txtCityTo = (TextView)findViewById(R.id.txtCityTo);

            // The origin label is a fixed string resource. Only the destination comes from the
            // city argument.
            txtCityFrom.setText(getString(R.string.app_city));
            txtCityTo.setText(city.getName());

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show city detail", e));
        }
    }

    @Override
    public void getDetailCost() {
        try {
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // This reads the same key as getDetailCity, so both requests use the same id.
            cityId = preference.getInt(getString(R.string.share_city_id), 0);

            CostDetailMediator.getInstance().sendNotification("CostDetailMediator.GetCostDetail", cityId);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get detail cost", e));
        }
    }

    @Override
    public void showDetailCost(ArrayList<Cost> cost) {
        try {

            lstData = (ListView) findViewById(R.id.lstData);
            // Each call builds a new adapter, so the list is replaced rather than appended to.
            costAdapter = new CostAdapter(cost);
            lstData.setAdapter(costAdapter);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show detail cost", e));
        }
    }

    @Override
    public void showToast(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show toast", e));
        }
    }
}
