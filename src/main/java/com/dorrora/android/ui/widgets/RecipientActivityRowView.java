/*
 * Fills a row view with an icon, a subject line, a formatted send time and three integer counts.
 * Each setter writes one child view and keeps no other state. init inflates the layout into the
 * row and binds the children, so the setters can be used on any constructor path.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import timber.log.Timber;

public class RecipientActivityRowView extends RelativeLayout {

  @BindView(R.id.type) ImageView typeView;
  @BindView(R.id.subject) TextView subjectView;
  @BindView(R.id.sent_on) TextView sentOnView;
  @BindView(R.id.total_opens_value) TextView totalOpensValue;
  @BindView(R.id.total_views_value) TextView totalViewsValue;
  @BindView(R.id.total_activities_value) TextView totalsActivitiesValue;

  public RecipientActivityRowView(Context context) {
    super(context);
    init(context);
  }

  public RecipientActivityRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public RecipientActivityRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_recipient_activity_row, this);
    ButterKnife.bind(this);
  }

  public void setType(String type) {
    typeView.setImageResource(R.drawable.ic_email_white_24dp);
    typeView.setColorFilter(getResources().getColor(R.color.md_grey_600));
  }

  public void setSubject(String subject) {
    subjectView.setText(subject);
  }

  /**
   * Expects epoch seconds as a decimal string. A null, non-numeric or out-of-range value is logged
   * and leaves the previous label text. Otherwise the label shows the time as a short localized
   * date and time in the device's time zone.
   */
  public void setSentOn(String unixTimestamp) {
    try {
      // The value is read as seconds, not milliseconds: "90" becomes 90 seconds after the epoch.
      Long timestamp = Long.valueOf(unixTimestamp);
      // The formatter uses the device locale and time zone, so the same timestamp renders
      // differently across devices; it is rebuilt on every call.
      DateTimeFormatter formatter =
          DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
              .withLocale(Locale.getDefault())
              .withZone(ZoneId.systemDefault());
      Instant instant = Instant.ofEpochSecond(timestamp);

      String formattedTime = formatter.format(instant);
      // The label prefix is fixed text and is not localized.
      sentOnView.setText(String.format("Sent On: %s", formattedTime));
    } catch (Exception e) {
      Timber.e(e, "Could not format timestamp " + unixTimestamp);
    }
  }

  public void setTotalActivities(int activities) {
    // String.format uses the default locale, so in locales with other digit shapes the counts may
    // not show as ASCII digits.
    totalsActivitiesValue.setText(String.format("%d", activities));
  }

  public void setTotalOpens(int opens) {
    totalOpensValue.setText(String.format("%d", opens));
  }

  public void setTotalViews(int views) {
    totalViewsValue.setText(String.format("%d", views));
  }
}
