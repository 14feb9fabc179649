/*
 * read() loads the whole file as UTF-8 text, parses it into a DOM and walks the root's direct
 * children. Each known element name sets one RouteModel field. ConfigValueParser, built on the
 * route file, resolves the ATM path and parses the three road flags. Unknown names are skipped.
 * Malformed XML or numbers make read() throw.
 */
package unnamed;

import java.io.File;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Reads one route of the route generator from its xml file, in the form of the generator's config
 * files: one element per value under the root. The atm path is resolved against the route file.
 */
public final class RouteModelReader {

    public final File routeFile;

    public RouteModelReader(File routeFile) {
        this.routeFile = routeFile;
    }

    public RouteModel read() throws Exception {
        // Given a character stream, the parser does not decode bytes itself, so the text is always
        // read as UTF-8.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
                new InputSource(new StringReader(FilesKt.readText(routeFile, Charsets.UTF_8)))).getDocumentElement();
        ConfigValueParser valueParser = new ConfigValueParser(routeFile);
        RouteModel model = new RouteModel();
        // The child list also holds the whitespace text between elements; their name "#text"
        // matches no case.
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node fieldNode = nodes.item(i);
            // Trimming drops the indentation and line breaks around each value.
            String value = fieldNode.getTextContent() == null ? "" : fieldNode.getTextContent().trim();
            switch (fieldNode.getNodeName()) {
                case "ATM":
                    model.setAtmPath(valueParser.resolvePath(value));
                    break;
                case "NAME":
                    model.setName(value);
                    break;
                case "ROUTE_TYPE":
                    model.setRouteType(value);
                    break;
                case "TIMEOUT":
                    // An empty or non-numeric TIMEOUT throws NumberFormatException and ends the
                    // read.
                    model.setTimeoutInSeconds(Integer.parseInt(value));
                    break;
                case "TOLLS":
                    model.setAllowTolls(valueParser.parseBool(value));
                    break;
                case "FERRIES":
                    model.setAllowFerries(valueParser.parseBool(value));
                    break;
                case "HIGHWAYS":
                    model.setAllowHighways(valueParser.parseBool(value));
                    break;
                case "AVOID_PAY_ROAD_IN_COUNTRIES":
                    // Country codes separated by commas.
                    String[] codes = value.isEmpty() ? new String[0] : value.split(",");
                    int[] countries = new int[codes.length];
                    for (int j = 0; j < codes.length; j++) {
                        countries[j] = Integer.parseInt(codes[j].trim());
                    }
                    model.setAvoidPayRoadInCountries(countries);
                    break;
            }
        }
        // Fields whose element is absent are not set by this loop.
        return model;
    }
}
