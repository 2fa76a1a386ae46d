/*
 * Adds a debug drawer panel for switching the API endpoint at runtime. onCreateView fills a
 * spinner with every Endpoint's string and preselects the stored one. Choosing a different entry
 * saves it, re-initialises Rollbar, stops the session and opens the login screen in a fresh task.
 * The other lifecycle callbacks do nothing.
 */
package com.dorrora.android.debug.drawer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dorrora.android.R;
import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.rollbar.android.Rollbar;

import io.palaima.debugdrawer.base.DebugModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EndpointModule implements DebugModule {

    private final Context context;
    @Inject SessionController sessionController;
    @Inject Preferences preferences;

    /**
     * Injection runs inside the constructor, so sessionController and preferences are already set
     * whenever onCreateView uses them.
     */
    public EndpointModule(Context context) {
        this.context = context;
        ((AppComponent) ComponentManager.get().getComponent(AppComponent.KEY)).inject(this);
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dd_debug_drawer_module_endpoint, container, false);
        final List<String> endpoints = new ArrayList<>();
        for (Endpoint endpoint : Endpoint.values()) {
            endpoints.add(endpoint.getEndpoint());
        }

        Spinner spinner = view.findViewById(R.id.endpoint_spinner);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.endpoint_simple_spinner_item, endpoints);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        // indexOf returns -1 when the stored string matches none of the listed Endpoint values.
        spinner.setSelection(endpoints.indexOf(preferences.getEndpoint()));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A spinner also calls onItemSelected for its initial selection. This comparison
                // keeps that first callback from logging the user out when the choice hasn't
                // changed.
                if (!endpoints.get(position).equals(preferences.getEndpoint())) {
                    preferences.setEndpoint(endpoints.get(position));

                    // Rollbar is re-initialised so that later reports carry the newly stored
                    // endpoint value.
                    Rollbar.init(context, context.getString(R.string.rollbar_api_key), preferences.getEndpoint(), true, true);

                    // The old session is stopped before the login screen opens, so it doesn't
                    // carry over to the new endpoint.
                    sessionController.stopSession();
                    doLogout();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        return view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    public void doLogout() {
        final Intent intent = new Intent(context, LoginScreenActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, leaving
        // login as the only one, so back can't return to the previous screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
