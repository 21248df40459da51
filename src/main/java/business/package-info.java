/**
 * Places every element of these bank types in one qualified namespace.
 */
@XmlSchema(namespace = "http://www.example.org/bankDB", elementFormDefault = XmlNsForm.QUALIFIED)
package business;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
