/*
 * Tests e.a(json, type), which is expected to map JSON text onto Java types. One test covers a
 * bean with a long, a boolean, a double given as a string, an unknown key, a nested bean and
 * lists. The other covers generic List and Map types passed as Gson TypeToken types.
 */
package com.alipay.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The JSON-to-object converter e.a(json, type): a bean, a list and a map. */
public class JsonConverterTest {
    static class Item {
        String name;
        int count;
    }

    static class Order {
        long id;
        boolean paid;
        double price;
        Item first;
        List<Item> items;
        List<String> tags;
    }

    @Test
    public void beanGetsItsFieldsNestedBeansAndTypedLists() {
        // 12345678901 exceeds the int range, so id must be read as a long; price arrives as the
        // string "9.5"; and the unknown key must be skipped without error.
        Order o = (Order) e.a("{\"id\": 12345678901, \"paid\": true, \"price\": \"9.5\", \"unknown\": 1, \"first\": {\"name\": \"笔\", \"count\": 2},"
                + " \"items\": [{\"name\": \"本\", \"count\": 3}], \"tags\": null}", Order.class);
        assertEquals(12345678901L, o.id);
        assertEquals(true, o.paid);
        assertEquals(9.5, o.price, 0);
        assertEquals("笔", o.first.name);
        assertEquals(3, o.items.get(0).count);
        assertNull(o.tags); // JSON null leaves the list unset
    }

    @Test
    public void listAndMapTakeTheirElementTypes() {
        // The element type comes from the TypeToken, so "2" and 3.0 are both expected to become
        // Integer values, with the surrounding spaces ignored.
        List<Integer> ints = (List<Integer>) e.a(" [1, \"2\", 3.0] ", new TypeToken<List<Integer>>() {}.getType());
        assertEquals(Arrays.asList(1, 2, 3), ints);
        Map<String, List<Item>> m = (Map<String, List<Item>>) e.a("{\"a\": [{\"name\": \"x\"}], \"b\": []}",
                new TypeToken<Map<String, List<Item>>>() {}.getType());
        // Keys are expected in document order, "a" before "b".
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(m.keySet().toArray()));
        assertEquals("x", m.get("a").get(0).name);
        // An empty JSON array is expected to give an empty list, not null.
        assertEquals(Collections.emptyList(), m.get("b"));
        // Empty input is expected to give null rather than an exception.
        assertNull(e.a("", Order.class));
    }
}
