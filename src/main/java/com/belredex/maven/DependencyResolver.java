/*
 * Walks Maven pom files, starting from each file in Registry.pendingFiles, and turns the
 * dependencies they declare into a classpath string or a list of source-jar paths. For each pom,
 * the parent pom is walked first. Then every dependency not yet seen is added to one shared list,
 * and its own pom is walked in turn. A dependency counts as seen when its groupId and artifactId
 * match an earlier entry, so the first declaration met wins. Versions written as ${name} are
 * looked up in the declaring pom's own properties.
 */
package com.belredex.maven;

import com.belredex.build.Dependency;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <b>getJarPaths()</b> and <b>getSourceJarPaths()</b> methods reads the dependency
 * jar paths and source jar paths respectively from pom.xml, pom.xml files of dependency projects
 * and pom.xml files of parent projects
 *
 */
public class DependencyResolver {

    /**
     * One XPath object serves every query here; each read method compiles its expression again on
     * every call.
     */
    private XPath xpath = XPathFactory.newInstance().newXPath();

    /**
     * Returns the jar paths of dependencies from multiples pom.xml and pom.xml
     * of parent projects
     *
     * @return classpath i.e. library paths
     */
    public String getJarPaths() {
        // A HashSet collapses repeated paths but keeps no order, so the classpath order is not the
        // order in which dependencies were found.
        final Set<String> classpath = new HashSet<>();
        final List<Dependency> deps = findDependencies();
        if (!deps.isEmpty()) {
            for (final Dependency dependency : deps) {
                final String jarPath = dependency.getJarPath();

                // Only jars present on disk enter the classpath, so a dependency whose version
                // stayed null or was never downloaded is dropped; with none left the result is an
                // empty string.
                if(new File(jarPath).exists()) {
                    classpath.add(jarPath);
                }

            }
        }
        return String.join(File.pathSeparator, classpath);

    }

    /**
     * Keeps discovery order: parent dependencies come first, then a pom's direct dependencies,
     * then those found under them. Unlike getJarPaths, it keeps paths whose file does not exist.
     */
    public List<String> getSourceJarPaths() {
        final List<String> idList = new ArrayList<>();
        final List<Dependency> deps = findDependencies();
        if (!deps.isEmpty()) {
            for (final Dependency dependency : deps) {
                idList.add(dependency.getSourcesJarPath());
            }
        }
        return idList;
    }

    /**
     * Re-reads every pom on each call. One list is shared across all pending files, so a
     * coordinate found under an earlier file is skipped under a later one.
     */
    private List<Dependency> findDependencies() {
        final List<Dependency> dependencyList = new ArrayList<>();
        if (!Registry.pendingFiles.isEmpty()) {
            for (final File f : Registry.pendingFiles) {
                {
                    try {
                        // Any exception in this file's walk, even from a nested parent or
                        // dependency pom, ends that walk; entries already added stay, and the next
                        // pending file is tried.
                        collectDependencies(f, dependencyList);
                    } catch (Exception e) {
                        Log.logException(e);
                    }
                }
            }
        }
        return dependencyList;
    }

    private void collectDependencies(final File f, final List<Dependency> dependencyList)
            throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        // A pom not on disk, such as a parent or dependency not downloaded or one whose version is
        // an unresolved property, adds nothing and does not stop the pom that names it.
        if (!f.isFile()) {
            return;
        }
        final DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
        // A pom that contains a DOCTYPE makes parse throw, which ends the current root's walk.
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        final DocumentBuilder documentBuilder = builder.newDocumentBuilder();
        final Document document = documentBuilder.parse(f);
        // Properties come only from this document, never from the parent's.
        final Map<String, String> properties = readProperties(document);
        final Map<String, String> parent = readParentProperties(document);
        // The parent is walked before this pom's dependencies are read, so for a repeated groupId
        // and artifactId the parent's version is the one kept.
        if (!parent.isEmpty()) {
            final String parentPath = resolveParentPath(parent, properties);
            collectDependencies(new File(parentPath), dependencyList);
        }
        // Only dependencies new to the shared list come back here, and only their poms are walked
        // next; this ends the recursion when two projects depend on each other.
        final List<Dependency> list = readDependencies(document, properties, dependencyList);
        if (!list.isEmpty()) {
            for (final Dependency node : list) {
                final String subPomPath = node.getPomPath();
                collectDependencies(new File(subPomPath), dependencyList);
            }
        }

    }

    /**
     * Maps each child node name of the first <properties> element to its trimmed text, so
     * <junit.version> 4.13 </junit.version> gives junit.version -> 4.13. Whitespace text nodes
     * also enter the map under their node name. With no such element the map is empty.
     */
    private Map<String, String> readProperties(final Document document) throws XPathExpressionException {
        final Map<String, String> properties = new HashMap<>();
        final XPathExpression xpathexpr = xpath.compile("//properties");
        final NodeList nodes = (NodeList) xpathexpr.evaluate(document, XPathConstants.NODESET);
        if (nodes != null && nodes.getLength() > 0) {
            final Node node = nodes.item(0);
            final NodeList childProperties = node.getChildNodes();
            if (childProperties != null && childProperties.getLength() > 0) {
                for (int i = 0; i < childProperties.getLength(); i++) {
                    properties.put(childProperties.item(i).getNodeName().trim(),
                            childProperties.item(i).getTextContent().trim());

                }
            }

        }
        return properties;

    }

    /**
     * Reads the children of the first <parent> element into name -> text pairs; an empty map means
     * the pom declares no parent.
     */
    private Map<String, String> readParentProperties(final Document document) throws XPathExpressionException {
        final Map<String, String> properties = new HashMap<>();
        final XPathExpression xpathexpr = xpath.compile("//parent");
        final NodeList nodes = (NodeList) xpathexpr.evaluate(document, XPathConstants.NODESET);
        if (nodes != null && nodes.getLength() > 0) {
            final Node node = nodes.item(0);
            final NodeList childProperties = node.getChildNodes();
            if (childProperties != null && childProperties.getLength() > 0) {
                for (int i = 0; i < childProperties.getLength(); i++) {
                    properties.put(childProperties.item(i).getNodeName().trim(),
                            childProperties.item(i).getTextContent().trim());

                }
            }

        }
        return properties;
    }

    /**
     * //dependency matches dependency elements at any depth, including those under
     * dependencyManagement or a plugin. A missing groupId, artifactId or version child leaves that
     * field unset. Each new entry goes both into existing, the shared walk list, and into the
     * returned list.
     */
    private List<Dependency> readDependencies(final Document document, final Map<String, String> properties,
                                              final List<Dependency> existing) throws XPathExpressionException {
        final List<Dependency> dependencies = new ArrayList<Dependency>();
        final XPathExpression xpathexpr = xpath.compile("//dependency");
        final NodeList nodes = (NodeList) xpathexpr.evaluate(document, XPathConstants.NODESET);
        if (nodes != null && nodes.getLength() > 0) {
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i) != null && nodes.item(i).hasChildNodes()) {
                    final NodeList innerNodes = nodes.item(i).getChildNodes();
                    Dependency dependency = new Dependency();
                    for (int j = 0; j < innerNodes.getLength(); j++) {

                        if (innerNodes.item(j).getNodeName().equals("groupId")) {
                            dependency.setGroupId(innerNodes.item(j).getTextContent().trim());

                        } else if (innerNodes.item(j).getNodeName().equals("artifactId")) {

                            dependency.setArtifactId(innerNodes.item(j).getTextContent().trim());

                        } else if (innerNodes.item(j).getNodeName().equals("version")) {
                            String version = innerNodes.item(j).getTextContent().trim();
                            // ${junit.version} loses every $, { and }, is trimmed to
                            // junit.version, and is replaced by that property's value; if there is
                            // no such property the version becomes null.
                            if (version.contains("{")) {
                                version = (properties.get(version.replace("$", "").replace("{", "")
                                        .replace("}", "").trim()));

                            }
                            dependency.setVersion(version);

                        }
                    }
                    if (findExisting(dependency, existing) == null) {
                        existing.add(dependency);
                        dependencies.add(dependency);
                    }
                }
            }
        }
        return dependencies;
    }

    /**
     * Builds a throwaway Dependency from the parent's coordinates only to ask it for its pom path;
     * keys other than groupId, artifactId and version are ignored.
     */
    private String resolveParentPath(final Map<String, String> parent, final Map<String, String> props) {
        final Dependency dependency = new Dependency();
        for (final java.util.Map.Entry<String, String> entry : parent.entrySet()) {
            if (entry.getKey().equals("groupId")) {
                dependency.setGroupId(entry.getValue());

            } else if (entry.getKey().equals("artifactId")) {

                dependency.setArtifactId(entry.getValue());

            } else if (entry.getKey().equals("version")) {
                String version = entry.getValue();
                if (version.contains("{")) {
                    version = (props.get(version.replace("$", "").replace("{", "").replace("}", "").trim()));
                }
                dependency.setVersion(version);

            }

        }
        return dependency.getPomPath();
    }

    /**
     * Returns the first entry with equal artifactId and groupId, or null; versions are not
     * compared, so junit:junit:4.12 and junit:junit:4.13 count as one.
     */
    Dependency findExisting(final Dependency dep, final List<Dependency> dependencyList) {
        for (final Dependency existing : dependencyList) {
            if (existing.getArtifactId().equals(dep.getArtifactId())
                    && existing.getGroupId().equals(dep.getGroupId())) {
                return existing;
            }
        }
        return null;
    }
}
