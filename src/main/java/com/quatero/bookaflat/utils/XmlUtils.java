package com.quatero.bookaflat.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns XML into nested maps: an element becomes a key whose value is its text, a child map, or a
 * list when the same name repeats in one parent.
 */
public class XmlUtils {

    /**
     * One shared parser, but every call builds its own factory and handler, so no parse state is
     * kept between calls.
     */
    private static XmlParser xmlParser = new XmlParser();

    public static HashMap<String, Object> xmlStringToMap(String xmlString) {
        return xmlParser.getMapFromXmlString(xmlString);
    }

    private static class XmlParser {

        public HashMap<String, Object> getMapFromXmlString(String xmlString) {

            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Without namespace awareness the parser leaves localName empty, and every key is "".
            factory.setNamespaceAware(true);

            //on desactive les entites externes si le parseur le permet
            try {
                // Some parsers reject these features; the exception is logged and parsing goes on
                // with the parser defaults.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SAXParser parser = null;

            try {
                parser = factory.newSAXParser();

                XmlHandler xmlHandler = new XmlHandler();

                // On any parse or setup failure the error is printed and the method returns null,
                // never a partial map.
                parser.parse(StringUtils.stringToInputStream(xmlString), xmlHandler);
                return xmlHandler.getMap();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    private static class XmlHandler extends DefaultHandler {

        private HashMap<String, Object> map;

        private StringBuilder builder;

        /**
         * Stack of open containers: the root map first, then the value of each open element; a top
         * String means the element so far holds only text.
         */
        private ArrayList<Object> openedObjects;
        
        public HashMap<String, Object> getMap() { return this.map; }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();

            builder = new StringBuilder();

            openedObjects = new ArrayList<>();

            map = new HashMap<>();

            // The root map stays at index 0, so indexOf(...)-1 always has a parent for anything
            // pushed later.
            openedObjects.add(map); //on ajoute la map a la liste pour commencer
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);
            
            // The builder is cleared at each start and end tag, so it holds the element's text so
            // far.
            builder.append(ch, start, length);

            // SAX may split text across several calls; rewriting the top with the whole builder
            // keeps the full text so far, in the parent's entry (found by identity) as well.
            if (openedObjects.get(openedObjects.size()-1) instanceof String) {
                Object objBefore = openedObjects.get(openedObjects.size()-2);
                HashMap<String, Object> mapBefore = (HashMap<String, Object>) (objBefore instanceof ArrayList
                        ? ((ArrayList) objBefore).get(((ArrayList) objBefore).size()-1) : objBefore);
                String text = builder.toString();
                for (Map.Entry<String, Object> entry : mapBefore.entrySet()) {
                    if (entry.getValue() == openedObjects.get(openedObjects.size()-1)) {
                        entry.setValue(text);
                    }
                }
                //on remplace l'objet par le contenu de la string
                openedObjects.set(openedObjects.size()-1, text);
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);

            builder.setLength(0);

            System.out.println("startElement: " + localName);

            //gestion si l'object actuel, avant le nouveau est une string
            if (openedObjects.get(openedObjects.size()-1) instanceof String) {
                Object objString = openedObjects.get(openedObjects.size()-1); //l'objet concerne etant une string
                Object objBefore = openedObjects.get(openedObjects.indexOf(objString)-1); //l'objet en amonte de la string, peut etre une map ou une arraylist

                String stringKey = null;

                //on recupere la cle par rapport a la valeur string dans la map
                HashMap<String, Object> mapBeforeObjBefore;

                //Dans un Array liste donc il faut (double for)
                HashMap<String, Object> mapNew = new HashMap<>();

                //Dans une map il faut (simple for)
                if (objBefore instanceof ArrayList) {
                    int i;
                    
                    for (i = 0; i < ((ArrayList)objBefore).size(); i++) {
                        mapBeforeObjBefore = (HashMap<String, Object>) ((ArrayList)objBefore).get(i);

                        for (String str : mapBeforeObjBefore.keySet()) {
                            // Identity comparison (==) finds the key holding this exact String
                            // object, not an equal one.
                            if (mapBeforeObjBefore.get(str) == objString) {
                                stringKey = str;
                            }
                        }

                        if (stringKey != null) {
                            break;
                        }
                    }

                    ((HashMap<String, Object>)((ArrayList) objBefore).get(i)).put(stringKey, mapNew);
                    
                    openedObjects.set(openedObjects.indexOf(objString), mapNew); //on change l'objet string par la map qu'on vient d'ajouter
                }

                if (objBefore instanceof HashMap) {
                    mapBeforeObjBefore = (HashMap<String, Object>) objBefore;

                    for (String str : mapBeforeObjBefore.keySet()) {
                        if (mapBeforeObjBefore.get(str) == objString) {
                            stringKey = str;
                        }

                        if (stringKey != null) {
                            break;
                        }
                    }

                    mapBeforeObjBefore.put(stringKey, mapNew);

                    openedObjects.set(openedObjects.indexOf(objString), mapNew); //on change l'objet string par la map qu'on vient d'ajouter
                }
            }


            //gestion si l'on a deja un element de meme type au meme niveau
            Object objBefore = openedObjects.get(openedObjects.size()-1);
            Object objBeforeBefore;
            String stringKey = null;

            // A repeated element name in the current map turns that map into a list, so siblings
            // such as <a/><a/> are not overwritten.
            if (objBefore instanceof  HashMap && ((HashMap)objBefore).containsKey(localName)) {
                objBeforeBefore = openedObjects.get(openedObjects.indexOf(objBefore)-1);

                ArrayList<Object> arrayList = new ArrayList<>();
                arrayList.add(objBefore);

                if (objBeforeBefore instanceof ArrayList) {
                    ((ArrayList) objBeforeBefore).set(((ArrayList)objBeforeBefore).indexOf(objBefore), arrayList);
                    
                    openedObjects.set(openedObjects.indexOf(objBefore), arrayList);
                }

                if (objBeforeBefore instanceof HashMap) {
                    for (String str : ((HashMap<String, Object>) objBeforeBefore).keySet()) {
                        if (((HashMap) objBeforeBefore).get(str) == objBefore) {
                            stringKey = str;
                        }
                    }

                    if (stringKey != null) {
                        ((HashMap)objBeforeBefore).put(stringKey, arrayList);

                        openedObjects.set(openedObjects.indexOf(objBefore), arrayList);
                    }
                }
            }

            Object lastObjectOpened = openedObjects.get(openedObjects.size()-1);

            // A String object of its own, so that the identity searches find this element's entry.
            String placeholder = new String("");


            //on ajoute l'objet en cours dans la liste d'objets ouverts
            if (lastObjectOpened instanceof ArrayList) {
                HashMap<String, Object> mapWithKeyAndStringValue = new HashMap<>();

                // Each list entry is a one-key map; with <x><a>1</a><a>2</a></x> x becomes
                // [{a=1},{a=2}].
                mapWithKeyAndStringValue.put(localName, placeholder);

                ((ArrayList<Object>)lastObjectOpened).add(mapWithKeyAndStringValue);
            } else if (lastObjectOpened instanceof HashMap){

                ((HashMap<String,Object>)lastObjectOpened).put(localName, placeholder);

            } else {
                System.out.println("erreur xml parsing");
            }
            
            // Placeholder value; characters() or a child start later replaces it.
            openedObjects.add(placeholder);    //initilisation que c'est une string car la suite ne sera que du texte

        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            super.endElement(uri, localName, qName);

            System.out.println("builder: " + builder);
            System.out.println("endElement: " + localName);

            // Pops this element's value; the parent container stays on top.
            openedObjects.remove(openedObjects.size()-1); //on enleve l'objet de la liste vu qu'il est ferme

            builder.setLength(0);   //on vide le builder
        }

        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
        }
    }
}
