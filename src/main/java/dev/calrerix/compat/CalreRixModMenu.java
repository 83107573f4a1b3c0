/*
 * Hands Mod Menu a constructor reference, so each request builds a CalreRixConfigScreen around the
 * parent screen Mod Menu passes in.
 */
package dev.calrerix.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.calrerix.gui.CalreRixConfigScreen;

/**
 * Mod Menu integration — supplies the config screen.
 */
public class CalreRixModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CalreRixConfigScreen::new;
    }
}
