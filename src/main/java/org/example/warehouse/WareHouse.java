/*
 * JAXB binding for the whole warehouse file: an items wrapper of ItemInfo entries followed by a
 * holding-request wrapper of HoldingRequestInfo entries. With no setters, callers change stock and
 * holds by mutating the lists that the wrapper getters return.
 */
package org.example.warehouse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WareHouse complex type: the items in stock and the holding requests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WareHouse", propOrder = {
    "items",
    "holdingReques"
})
public class WareHouse {

    // Both wrappers exist from construction, so the getters never return null even when the file
    // lacks the element, and unmarshalling replaces a wrapper only when its element is present.
    @XmlElement(required = true)
    protected WareHouse.Items items = new WareHouse.Items();
    @XmlElement(required = true)
    protected WareHouse.HoldingReques holdingReques = new WareHouse.HoldingReques();

    public WareHouse.Items getItems() {
        return items;
    }

    public WareHouse.HoldingReques getHoldingReques() {
        return holdingReques;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Items {

        /**
         * Null until read from the file or first requested.
         */
        protected List<ItemInfo> item;

        /**
         * Returns the live list of items.
         */
        public List<ItemInfo> getItem() {
            // Created lazily so that callers can add to the list even when the file held no items.
            if (item == null) {
                item = new ArrayList<ItemInfo>();
            }
            return this.item;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class HoldingReques {

        protected List<HoldingRequestInfo> request;

        /**
         * Returns the live list of holding requests.
         */
        public List<HoldingRequestInfo> getRequest() {
            // Same lazy creation as for items, so an empty holding section still gives a list to
            // add to.
            if (request == null) {
                request = new ArrayList<HoldingRequestInfo>();
            }
            return this.request;
        }

    }

}
