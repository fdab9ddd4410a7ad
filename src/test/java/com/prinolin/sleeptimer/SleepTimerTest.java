/*
 * Boots the mod once for the whole class through Main, then checks what it prints for scripted
 * lines: chat and action-bar messages, sounds and screens. Each test passes typed lines to play,
 * which feeds them to Main.run and returns everything printed meanwhile. The client, its world and
 * the mod's registrations outlive every test, so tests set the world time before they rely on it.
 * CONFIG is reset after each test, but the config file is written at start and rewritten whenever
 * an option is set on the screen, so its contents carry over.
 */
package com.prinolin.sleeptimer;

import static com.prinolin.sleeptimer.SleepTimerClient.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigScreen;
import net.minecraft.Main;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the mod once as the stand-in game does, in target/game, and plays it with the game's lines. */
class SleepTimerTest {
    /**
     * Relative to the working directory, like the path the Gson serializer builds from the config
     * name.
     */
    private static final Path FILE = Path.of("config", "sleeptimer.json");
    /**
     * Expected chat line shared by both alert tests.
     */
    private static final String NIGHTFALL = "[chat] §6⚠ ¡Anochece en 1 minuto! Busca refugio\n";

    @BeforeAll
    static void start() throws Exception {
        // Removing the file first makes the holder find nothing at start and write the defaults,
        // which the defaults test then reads.
        Files.deleteIfExists(FILE);
        // Main.start runs the initializers into static event lists, so a second call would run
        // them again on the same lists.
        Main.start();
    }

    @AfterEach
    void restoreDefaults() throws Exception {
        // Copies each public field of a fresh ModConfig onto the shared CONFIG; only memory is
        // reset, so the file keeps whatever a test last saved.
        for (Field field : ModConfig.class.getFields()) field.set(CONFIG, field.get(new ModConfig()));
    }

    private static String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // An autoflushing UTF-8 stream, so accents, emoji and formatting signs decode back intact
        // in the toString below.
        System.setOut(new PrintStream(shown, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Main.run(line);
        } finally {
            // Restored in finally, so a line that throws, as in the config test, still leaves
            // System.out as it was.
            System.setOut(out);
        }
        return shown.toString(StandardCharsets.UTF_8);
    }

    @Test
    void bedByDaySaysWhenSleepingIsPossibleTwoSecondsLater() throws Exception {
        assertEquals("", play("time 0", "use bed"));
        // Nothing prints at the use itself; the message appears after 2100 ms of real time, with
        // world time still 0 because only tick lines advance it.
        assertEquals("[action bar] §e⏰ Puedes dormir en 10:27\n", play("wait 2100"));
    }

    @Test
    void bedCountWrapsAfterNightAndNothingShowsAtNightOnOtherBlocksServerSideOrSwitchedOff() throws Exception {
        // Starts a count 200 ticks before the day's end at 24000; its message only surfaces in the
        // capture after the later wait.
        play("time 23800", "use bed");
        CONFIG.mensajeCamaTexto = "Sin tiempo";
        play("time 0", "use bed", "use stone", "time 13000", "use bed");
        class_1937 world = Main.client.field_1687;
        // A world built with false answers method_8608 with false, and the client world is put
        // back right after.
        Main.client.field_1687 = new class_1937(false);
        play("use bed");
        Main.client.field_1687 = world;
        CONFIG.mensajeCama = false;
        String shown = play("time 0", "use bed", "wait 2100");
        // 10:37 is ten seconds, 200 ticks at 20 per second, more than the 10:27 seen from time 0,
        // matching the use at 23800 counted past 24000.
        assertTrue(shown.contains("dormir en 10:37\n") && shown.contains("[action bar] Sin tiempo\n"));
        // Exactly two lines means nothing else played since the use at 23800 added a message.
        assertEquals(2, shown.lines().count());
    }

    @Test
    void keyHShowsTimeDayCountdownMoonAndWeather() throws Exception {
        // A key line only counts the press; tick 1 runs the end-of-tick listeners that consume it.
        assertTrue(play("rain off", "time 0", "key H", "tick 1").contains(
            "[chat] §e☀ 06:00 §7| §fDía 1 §7| §fAnochece en 10:27\n[chat] §f🌕 Luna llena §7| §e☀ Despejado\n"));
    }

    @Test
    void keyHCountsToSunriseFollowsMoonAndRainAndDropsTheSecondLine() throws Exception {
        // tick 1 brings 17999 to 18000, shown as 00:00, and the 6000 ticks left to 24000 read as
        // 5:00 at 20 per second.
        assertTrue(play("rain off", "time 17999", "key H", "tick 1").contains("00:00 §7| §fDía 1 §7| §fAmanece en 5:00\n"));
        // tick 1 reaches 24000, the start of the next day, so the phase moves on from the full
        // moon shown on day 1.
        assertTrue(play("time 23999", "key H", "tick 1").contains("🌖 Gibosa menguante"));
        // 1201 ticks is just over the 1200 ticks, 60 seconds, that read as 1:00.
        String shown = play("time 5000", "rain on", "tick 1201", "key H", "tick 1", "thunder on", "key H", "tick 1", "rain off");
        assertTrue(shown.contains("Llueve desde hace 1:00\n") && shown.contains("Tormenta desde hace 1:00\n"));
        CONFIG.mostrarFaseLunar = false;
        CONFIG.mostrarInfoLluvia = false;
        // With both options off, only the first line remains.
        assertEquals(1, play("time 5000", "key H", "tick 1").lines().count());
    }

    @Test
    void alertsComeOnceBeforeNightfallAndAtDawnWithSounds() throws Exception {
        // 100000 is 4000 ticks into a day (100000 minus 4 times 24000); the 100 ticks from 11300
        // to 11400 then bring exactly one alert and its sound.
        assertEquals(NIGHTFALL + "[sound] field_14793 1.0 1.0\n", play("time 100000", "tick 1", "time 11300", "tick 100"));
        // Twenty ticks from 23990 cross 24000, giving the dawn message and a sound at pitch 1.2.
        assertEquals("[chat] §a☀ ¡Ha amanecido! Es seguro salir\n[sound] field_14725 1.0 1.2\n", play("time 23990", "tick 20"));
    }

    @Test
    void alertSwitchesSilenceSoundAndTextAndDoNotFireLate() throws Exception {
        CONFIG.sonidosAlertas = false;
        // With sounds off, the same run gives the chat line alone.
        assertEquals(NIGHTFALL, play("time 100000", "tick 1", "time 11300", "tick 100"));
        CONFIG.alertaAnochecer = false;
        // Fifty ticks with the alert off bring the time from 11300 to 11350.
        assertEquals("", play("time 100000", "tick 1", "time 11300", "tick 50"));
        CONFIG.alertaAnochecer = true;
        // Forty more ticks, to 11390, stay silent once the alert is back on, so a moment passed
        // while it was off is not announced later.
        assertEquals("", play("tick 40"));
    }

    @Test
    void configCommandOpensConfigScreenOverCurrentScreenAndIsRefusedIncomplete() throws Exception {
        class_437 previous = new class_437(class_2561.method_43470("Juego"));
        Main.client.field_1755 = previous;
        // A bare /sleeptimer reaches a node with no command, so the dispatcher throws and no
        // screen is set.
        assertThrows(IllegalArgumentException.class, () -> play("/sleeptimer"));
        assertSame(previous, Main.client.field_1755);
        // The screen's toString lists its categories and options as the player would see them.
        assertTrue(play("/sleeptimer config").startsWith("[screen] Configuración de SleepTimer\n  Alertas\n    Aviso de anochecer: true"));
        // The config screen keeps the screen that was open as its parent.
        assertSame(previous, ((ConfigScreen) Main.client.field_1755).parent);
    }

    @Test
    void defaultsAreSavedAndOptionsSetOnTheScreenChangeConfigAndFile() throws Exception {
        // Written at start because the file was deleted before it.
        assertTrue(Files.readString(FILE).contains("\"mostrarFaseLunar\": true"));
        // Main splits a set line into at most three words, so the value keeps its space.
        play("/sleeptimer config", "set mostrarFaseLunar false", "set mensajeAmanecer Buenos días");
        assertEquals("Buenos días", CONFIG.mensajeAmanecer);
        String saved = Files.readString(FILE);
        assertTrue(!CONFIG.mostrarFaseLunar && saved.contains("\"mostrarFaseLunar\": false"));
        // An unknown option only prints; no field changes and nothing is saved, as the next line
        // checks.
        assertEquals("[screen] unknown option: nada\n", play("set nada 1"));
        assertEquals(saved, Files.readString(FILE));
    }
}
