package unnamed;

/** Stands in for the settings object that R8 renamed Settings; members are added as callers need them. */
public class Settings {
}
