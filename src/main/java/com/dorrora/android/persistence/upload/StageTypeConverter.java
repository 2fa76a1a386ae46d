/*
 * Lets Room store Stage as its enum name; stored text that matches no constant reads back as
 * QUEUED instead of throwing.
 */
package com.dorrora.android.persistence.upload;

import androidx.room.TypeConverter;

public class StageTypeConverter {
  @TypeConverter
  public static String fromStage(Stage stage) {
    return stage.name();
  }

  @TypeConverter
  public static Stage toStage(String stage) {
    try {
      return Stage.valueOf(stage);
    } catch (IllegalArgumentException e) {
      return Stage.QUEUED;
    }
  }
}
