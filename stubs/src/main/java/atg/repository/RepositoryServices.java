// Stand-in for the hosting platform's RepositoryServices component (not served by any registry);
// see README.md.
package atg.repository;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serves repositories read from XML files on the class path: the repository component path P is
 * the file P + ".xml", read once. A file holds item-descriptor elements (attribute name), each
 * declaring its property elements (attribute name) and holding item elements (attribute id) whose
 * child elements are the item's property values. Items are returned as XML text, in file order.
 */
public class RepositoryServices {
    private final Map<String, Map<String, ItemDescriptor>> mRepositories = new HashMap<>();

    public String getRepositoryItem(String repositoryComponentPath, String itemDescriptorName, String id)
        throws RepositoryException {
        for (Item item : getItemDescriptor(repositoryComponentPath, itemDescriptorName).items) {
            if (item.id.equals(id)) {
                return toXml(itemDescriptorName, item);
            }
        }
        return null;
    }

    public String[] performRQLQuery(String repositoryComponentPath, String itemDescriptorName, String rql)
        throws RepositoryException {
        List<String> result = new ArrayList<>();
        for (Item item : query(repositoryComponentPath, itemDescriptorName, rql)) {
            result.add(toXml(itemDescriptorName, item));
        }
        return result.toArray(new String[0]);
    }

    public int performRQLCountQuery(String repositoryComponentPath, String itemDescriptorName, String rql)
        throws RepositoryException {
        return query(repositoryComponentPath, itemDescriptorName, rql).size();
    }

    private List<Item> query(String path, String itemDescriptorName, String rql) throws RepositoryException {
        ItemDescriptor descriptor = getItemDescriptor(path, itemDescriptorName);
        Predicate<Item> filter = new RqlParser(rql, descriptor).parse();
        List<Item> result = new ArrayList<>();
        for (Item item : descriptor.items) {
            if (filter.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    private ItemDescriptor getItemDescriptor(String path, String itemDescriptorName) throws RepositoryException {
        ItemDescriptor descriptor = getRepository(path).get(itemDescriptorName);
        if (descriptor == null) {
            throw new RepositoryException("no item descriptor " + itemDescriptorName + " in repository " + path);
        }
        return descriptor;
    }

    private synchronized Map<String, ItemDescriptor> getRepository(String path) throws RepositoryException {
        Map<String, ItemDescriptor> repository = mRepositories.get(path);
        if (repository != null) {
            return repository;
        }
        InputStream in = path == null || !path.startsWith("/") ? null
            : RepositoryServices.class.getResourceAsStream(path + ".xml");
        if (in == null) {
            throw new RepositoryException("no repository " + path);
        }
        repository = new HashMap<>();
        try (InputStream stream = in) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
            for (Element d : children(root, "item-descriptor")) {
                ItemDescriptor descriptor = new ItemDescriptor();
                for (Element p : children(d, "property")) {
                    descriptor.properties.add(p.getAttribute("name"));
                }
                for (Element i : children(d, "item")) {
                    Item item = new Item(i.getAttribute("id"));
                    for (Element v : children(i, null)) {
                        item.values.put(v.getTagName(), v.getTextContent());
                    }
                    descriptor.items.add(item);
                }
                repository.put(d.getAttribute("name"), descriptor);
            }
        } catch (Exception e) {
            throw new RepositoryException("cannot read repository " + path + ": " + e.getMessage());
        }
        mRepositories.put(path, repository);
        return repository;
    }

    private static List<Element> children(Element parent, String tagName) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tagName == null || tagName.equals(((Element) n).getTagName()))) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static String toXml(String itemDescriptorName, Item item) {
        StringBuilder xml = new StringBuilder();
        xml.append('<').append(itemDescriptorName).append(" id=\"").append(escape(item.id)).append("\">");
        for (Map.Entry<String, String> value : item.values.entrySet()) {
            xml.append('<').append(value.getKey()).append('>').append(escape(value.getValue()))
                .append("</").append(value.getKey()).append('>');
        }
        return xml.append("</").append(itemDescriptorName).append('>').toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static class ItemDescriptor {
        final Set<String> properties = new LinkedHashSet<>();
        final List<Item> items = new ArrayList<>();
    }

    private static class Item {
        final String id;
        final Map<String, String> values = new LinkedHashMap<>();

        Item(String id) {
            this.id = id;
        }
    }

    /**
     * The RQL subset: ALL, or comparisons "property op constant" (op one of = != < <= > >=, the
     * constant a double-quoted string or a number) joined by AND and OR, AND binding tighter.
     * A number constant compares numerically, a string constant as text.
     */
    private static class RqlParser {
        /**
         * ATG's RQL also has NOT, parentheses, ORDER BY, RANGE, STARTS WITH, CONTAINS, INCLUDES
         * and ?0 parameters, but this stub knows only the subset above. Parentheses and parameters
         * fail the tokenizer, and the other keywords end up as an unknown property, a bad operator
         * or leftover tokens, each of which is a RepositoryException.
         */
        private static final Pattern TOKEN = Pattern.compile(
            "\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|-?\\d+(?:\\.\\d+)?|[A-Za-z_][\\w.]*|!=|<=|>=|[=<>])");
        private final String mRql;
        private final ItemDescriptor mDescriptor;
        private final List<String> mTokens = new ArrayList<>();
        private int mPos;

        RqlParser(String rql, ItemDescriptor descriptor) throws RepositoryException {
            mRql = rql == null ? "" : rql;
            mDescriptor = descriptor;
            Matcher m = TOKEN.matcher(mRql);
            int end = 0;
            while (m.lookingAt()) {
                mTokens.add(m.group(1));
                end = m.end();
                m.region(end, mRql.length());
            }
            if (!mRql.substring(end).trim().isEmpty()) {
                throw error("at \"" + mRql.substring(end).trim() + "\"");
            }
        }

        Predicate<Item> parse() throws RepositoryException {
            Predicate<Item> result;
            if (mTokens.size() == 1 && "ALL".equalsIgnoreCase(mTokens.get(0))) {
                result = item -> true;
                mPos = 1;
            } else {
                result = or();
            }
            if (mPos < mTokens.size()) {
                throw error("at \"" + mTokens.get(mPos) + "\"");
            }
            return result;
        }

        private Predicate<Item> or() throws RepositoryException {
            Predicate<Item> result = and();
            while (accept("OR")) {
                result = result.or(and());
            }
            return result;
        }

        private Predicate<Item> and() throws RepositoryException {
            Predicate<Item> result = comparison();
            while (accept("AND")) {
                result = result.and(comparison());
            }
            return result;
        }

        private Predicate<Item> comparison() throws RepositoryException {
            String property = next("a property name");
            if (!mDescriptor.properties.contains(property)) {
                throw error("unknown property " + property);
            }
            String op = next("an operator");
            if (!op.matches("!=|<=|>=|[=<>]")) {
                throw error("expected an operator at \"" + op + "\"");
            }
            String constant = next("a constant");
            boolean isString = constant.startsWith("\"");
            boolean isNumber = constant.matches("-?\\d+(\\.\\d+)?");
            if (!isString && !isNumber) {
                throw error("expected a constant at \"" + constant + "\"");
            }
            String text = isString ? constant.substring(1, constant.length() - 1).replaceAll("\\\\(.)", "$1") : null;
            return item -> {
                String value = item.values.get(property);
                if (value == null) {
                    return false;
                }
                int c;
                if (isString) {
                    c = value.compareTo(text);
                } else {
                    try {
                        c = Double.compare(Double.parseDouble(value.trim()), Double.parseDouble(constant));
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
                switch (op) {
                    case "=": return c == 0;
                    case "!=": return c != 0;
                    case "<": return c < 0;
                    case "<=": return c <= 0;
                    case ">": return c > 0;
                    default: return c >= 0;
                }
            };
        }

        private boolean accept(String keyword) {
            if (mPos < mTokens.size() && keyword.equalsIgnoreCase(mTokens.get(mPos))) {
                mPos++;
                return true;
            }
            return false;
        }

        private String next(String expected) throws RepositoryException {
            if (mPos >= mTokens.size()) {
                throw error("expected " + expected + " at the end");
            }
            return mTokens.get(mPos++);
        }

        private RepositoryException error(String detail) {
            return new RepositoryException("RQL not understood: " + detail + " in \"" + mRql + "\"");
        }
    }
}
