/*
 * Declares an empty final class with no members or behavior.
 */
package prinotor.custom.ryzw.andserver.plugin.generator;

public final class PluginGenerator {
}
