/*
 * Reflects over every nested class of R and checks that every id field has top byte 0x7f, that
 * each class has one type byte not shared with any other class, and that no id repeats within a
 * class.
 */
package com.sellerex.books32749;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsPackage7fWithOneTypeByteEachClassAndNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int type = -1;
            for (Field field : kind.getFields()) {
                // The null receiver reads a static field.
                int id = field.getInt(null);
                assertEquals(kind.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                if (type < 0) {
                    // The first field sets the class's type byte, so 0x7f0b0003 gives 0x0b.
                    type = (id >> 16) & 0xff;
                    assertTrue("type byte shared: " + kind.getSimpleName(), types.add(type));
                }
                assertEquals(kind.getSimpleName() + "." + field.getName(), type, (id >> 16) & 0xff);
                assertTrue("repeated id: " + kind.getSimpleName() + "." + field.getName(), ids.add(id));
            }
        }
    }
}
