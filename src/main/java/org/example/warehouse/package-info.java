/**
 * Every element in these bindings is qualified with the warehouse namespace.
 */
@XmlSchema(namespace = "http://www.example.org/warehouse", elementFormDefault = XmlNsForm.QUALIFIED)
package org.example.warehouse;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
