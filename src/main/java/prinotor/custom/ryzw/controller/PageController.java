/*
 * Returns a forward view name that sends the root request on to /index.html.
 */
package prinotor.custom.ryzw.controller;

public class PageController {

    public String index() {
        return "forward:/index.html";
    }
}
