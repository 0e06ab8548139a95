/*
 * Marks SerializableBase as Serializable without adding any state or behaviour.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class SerializableStub extends SerializableBase implements Serializable {
}
