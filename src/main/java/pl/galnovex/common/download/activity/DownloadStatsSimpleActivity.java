/*
 * A simplified download screen built on the base flow. It binds the base checkbox field to a
 * different Wi-Fi checkbox and hides the cancel button and the buttons and map-info panels. It
 * shows the stored map name in bold, turns Wi-Fi-only on when DeviceInfo returns no IMSI, and
 * starts with the detail panels collapsed. Back reports to SearchDispatcher and finishes.
 */
package pl.galnovex.common.download.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.galnovex.common.R;

import unnamed.AppResources;
import unnamed.DeviceInfo;
import unnamed.NetworkChecker;
import unnamed.LogTags;
import unnamed.SearchDispatcher;

public class DownloadStatsSimpleActivity extends DownloadStatsActivity
{
   private View rootLayout;
   private View wifiLayout;
   private CheckBox wifiCheckBox;
   private View mapInfoPanel;
   private View buttonsPanel;
   protected View mapNameLayout;
   protected TextView mapNameView;
   protected String logTag = LogTags.forObject(this);

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void initExtraPanels()
   {
      rootLayout.setBackgroundColor(getBackgroundColor());
      wifiLayout.setVisibility(View.VISIBLE);
      mapNameLayout.setVisibility(View.VISIBLE);

      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      String fullMapName = prefs.getString("downloadFullMapName", "");

      if (TextUtils.isEmpty(fullMapName))
      {
         mapNameLayout.setVisibility(View.GONE);
      }
      else
      {
         String label = AppResources.getString(R.string.s_map_downloading_title);
         Spannable legend = new SpannableString(label + ": " + fullMapName);
         // The bold span starts at the full length minus the name's length, so it covers only the
         // map name.
         legend.setSpan(new StyleSpan(Typeface.BOLD), legend.length() - fullMapName.length(), legend.length(), 0);
         mapNameView.setText(legend);
      }

      // wifiCheckBox is the base layout's checkbox and is hidden here; the visible one is the
      // simple checkbox bound in initWifiCheckBox.
      wifiCheckBox.setVisibility(View.GONE);
      cancelButton.setVisibility(View.GONE);
      buttonsPanel.setVisibility(View.GONE);
      mapInfoPanel.setVisibility(View.GONE);

      initWifiOnlySetting();
      collapsePanel();
   }

   protected void initWifiOnlySetting()
   {
      // Wi-Fi-only is forced on only when it is off and DeviceInfo returns an empty IMSI; a
      // setting that is already on is never cleared here. The base listener is already attached,
      // so a change fires onCheckedChanged. At this point in onCreate no task is bound, so that
      // only rewrites the preference.
      boolean wifiEnabled = NetworkChecker.isWifiOnly();

      if (!wifiEnabled)
      {
         NetworkChecker.setWifiOnly(TextUtils.isEmpty(DeviceInfo.getImsi()));
      }

      onlyWifiConfirm.setChecked(wifiEnabled || NetworkChecker.isWifiOnly());
   }

   @Override
   protected void initViews()
   {
      super.initViews();

      rootLayout = findViewById(R.id.relativeLayout1);
      // Kept separately because onlyWifiConfirm now points at the simple checkbox.
      wifiCheckBox = (CheckBox) findViewById(R.id.onlyWifiConfirm);
      wifiLayout = findViewById(R.id.layoutWifi);

      buttonsPanel = findViewById(R.id.linearLayout4);
      mapInfoPanel = findViewById(R.id.linearLayout3);

      mapNameLayout = findViewById(R.id.layout_map_name);
      mapNameView = (TextView) findViewById(R.id.map_name);
   }

   @Override
   protected void initWifiCheckBox()
   {
      onlyWifiConfirm = (CheckBox) findViewById(R.id.onlyWifiSimpleConfirm);
   }

   @Override
   protected void setTotalLabel()
   {
      String title = AppResources.getString(R.string.a_miplo_sync_downloading) + ":";
      totalTextView.setText(title);
   }

   @Override
   public void onBackPressed()
   {
      SearchDispatcher.onBack(getSecondaryText());
      finish();
   }

   @Override
   protected void applyTextColor(int textColor)
   {
      // Colours the hidden base checkbox as well as every view the base method colours.
      wifiCheckBox.setTextColor(textColor);
      super.applyTextColor(textColor);
   }

   protected int getBackgroundColor()
   {
      return Color.BLACK;
   }
}
