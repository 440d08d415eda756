/*
 * Query filter that matches a document only when its field is present, is not null, and is not an
 * element of the filter's array value.
 */
package firestore.query;

import com.google.firestore.v1.Value;

import model.Document;
import model.FieldPath;
import model.FieldValues;

public final class ArrayNotContainsFilter extends CollectionQueue {
  @Override
  public final boolean matches(Document document) {
    Value cloudValue = this.value;
    if (FieldValues.arrayContains(cloudValue.getArrayValue(), FieldValues.NULL_VALUE)) {
      // A null in the list lets no document match.
      return false;
    }
    Value fieldValue = document.getField(this.fieldPath);
    // A missing field or a null field value fails the match, and so does any field equal to an
    // array element.
    return fieldValue != null
        && !fieldValue.hasNullValue()
        && !FieldValues.arrayContains(cloudValue.getArrayValue(), fieldValue);
  }

  public ArrayNotContainsFilter(FieldPath fieldPath, CollectionQueue.AdFormat2 operator, Value value) {
    super(fieldPath, operator, value);
  }
}
