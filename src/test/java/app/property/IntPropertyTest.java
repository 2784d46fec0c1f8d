/*
 * Checks IntProperty.set with a one-element int array as the object. The 7 can only come back
 * through setInt, because nothing else in the anonymous subclass writes obj[0].
 */
package app.property;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntPropertyTest {
    @Test
    public void setWritesTheValueIntoTheObject() {
        int[] box = {0};
        IntProperty<int[]> property = new IntProperty<int[]>("value") {
            @Override
            public Integer get(int[] obj) {
                return obj[0];
            }

            public void setInt(int[] obj, int value) {
                obj[0] = value;
            }
        };
        property.set(box, 7);
        assertEquals(7, (int) property.get(box));
    }
}
