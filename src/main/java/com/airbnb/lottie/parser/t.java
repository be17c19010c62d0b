/*
 * Reads one stroke object from Lottie animation JSON into a ShapeStroke. The caller must already
 * have entered the object, because the loop reads names until hasNext is false and never calls
 * beginObject or endObject. Each key is matched against table a and fills a local variable that
 * starts with a default. The dash array is read through a second table, b: each entry either sets
 * the offset or is appended to the dash list, which also flags the composition as having a dash
 * pattern. A missing opacity is filled in before the ShapeStroke is built.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class t {
  /**
   * Key table for the stroke object. Each key's index is the case number in the outer switch, so
   * reordering these keys would remap the fields.
   */
  public static final JsonReader.Options a = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
  /**
   * Key table for one dash entry: index 0 is the entry kind and index 1 is its animated value.
   */
  public static final JsonReader.Options b = JsonReader.Options.of("n", "v");

  public static ShapeStroke a(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableFloatValue offset = null;
    AnimatableColorValue color = null;
    AnimatableFloatValue width = null;
    AnimatableIntegerValue opacity = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    boolean hidden = false;
    // Stays empty rather than null when the JSON has no dash array.
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(a)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.c(reader, composition);
          break;
        case 2:
          width = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableValueParser.f(reader, composition);
          break;
        case 4:
          // Cap codes start at 1, so a value of 2 selects values()[1], the second cap type. A code
          // of 0 throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {
            // Reset for each entry so that a kind or value never carries over into the next entry.
            String n = null;
            AnimatableFloatValue val = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(b)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Entries whose kind is not o, d or g are read and then dropped.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    if (opacity == null) {
      // Default to full opacity when none is given.
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }
    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
  }
}
