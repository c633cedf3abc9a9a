/*
 * Build helper run by Maven (exec-maven-plugin: `java build-tools/AndroidBuild.java key=value ...`,
 * JDK 11+ single-file source launch; pure Java + Debian's aapt, so it runs the same on x86_64 and Arm).
 *
 * What it does, in order (each step is skipped when its inputs did not change):
 *  1. unpacks the AARs listed by `dependency:build-classpath -DincludeTypes=aar` (a path list file;
 *     a directory of *.aar works too) into work/aar/<group.artifact-version>/;
 *  2. extracts each AAR's classes.jar and libs/*.jar into a class directory (target/classes for
 *     main AARs, target/test-classes for test-only AARs): the output directories are on javac's,
 *     kotlinc's and surefire's class paths, so no system-scope dependency is needed. Classes of an
 *     AAR that is no longer a dependency are deleted again;
 *  3. copies each AAR's res/ into a copy that Debian's aapt v1 with the API 29 framework-res.apk accepts:
 *       - <id name="x"/> (aapt2 syntax) becomes <item type="id" name="x"/>;
 *       - <macro>s are expanded and removed;
 *       - <dimen>30%</dimen> becomes a fraction-typed <item type="dimen" format="fraction">;
 *       - in a declare-styleable, a repeated attr is dropped and android:X attrs lose their format=;
 *       - "@id/x" in XML files becomes "@+id/x" (aapt v1 does not see ids declared later in the file);
 *       - resource dirs qualified -v30 and up are dropped;
 *       - framework attrs that API 29 lacks (android:lStar, ...) are dropped from XML files and styles
 *         and, inside a declare-styleable, replaced by a local attr android_X, so the field
 *         R.styleable.Foo_android_X that library code reads still exists;
 *  4. merges the library manifests into the app manifest (permissions, components, meta-data of
 *     the same provider; ${applicationId} substituted; tools:node="remove" in the app manifest
 *     honoured; tools:* and API>29 android:* attributes dropped);
 *  5. mirrors the app's res dir and adapts values/public.xml to aapt v1: an <item type="id"> for each
 *     pinned id, and, since aapt v1 aborts with "First type is not attr!" unless attr is type 0x01,
 *     a type pinned at 0x01 (aapt2 numbers types alphabetically: anim=0x01) trades type ids with attr;
 *  6. runs aapt once: app res first, then every library res dir as overlay (--auto-add-overlay);
 *     R.java for the app package, the resource APK, R.txt. Then trades the two type ids back in
 *     resources.arsc, in every compiled XML file, in R.java and R.txt. Then writes an R.java for
 *     each library package that has an R.txt, holding just the symbols listed there with the final
 *     ids (not aapt's --extra-packages: that copies the whole table into every package). Only
 *     R.java files whose bytes changed are rewritten;
 *  7. writes com/android/tools/test_config.properties for Robolectric's binary resources mode;
 *  8. mirrors the source roots (sources=a:b) into compileSrc, less the files listed in notCompiling
 *     (one path a line, relative to the project, # comments): both kotlinc and javac compile that copy.
 *
 * Options (key=value): aars, testAars, localRepo, classes, testClasses, work, manifest, res, assets,
 * package, gen, testConfigDir, aapt, framework; optional: skipRPackages (a:b), applicationId,
 * mergeLibraryManifests (true), normalize (true), maxApi (framework's), aaptArgs, verbose.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidBuild {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static Map<String, String> opt = new LinkedHashMap<>();
  static boolean verbose;

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
    }
    verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
    long t0 = System.currentTimeMillis();
    if (opt.containsKey("compileSrc")) mirrorSources();
    Path work = path("work");
    Path framework = path("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = opt.getOrDefault("aapt", "aapt");
    Files.createDirectories(work);

    // 1+2. unpack AARs, extract classes
    List<Lib> libs = new ArrayList<>();
    libs.addAll(unpack(opt.get("aars"), optPath("classes"), work));
    libs.addAll(unpack(opt.get("testAars"), optPath("testClasses"), work));

    // framework public resources (for normalization and manifest sanitizing)
    Set<String> fw = frameworkPublic(aapt, framework, work);
    if (!opt.containsKey("maxApi"))
      opt.put("maxApi", fw.stream().filter(x -> x.startsWith("sdk/")).map(x -> x.substring(4)).findFirst().orElse("29"));

    // 3. normalize library resources
    List<Path> libRes = new ArrayList<>();
    Map<String, String> placeholderAttrs = new TreeMap<>();
    for (Lib l : libs) {
      Path res = l.dir.resolve("res");
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      if (!Boolean.parseBoolean(opt.getOrDefault("normalize", "true"))) { libRes.add(res); continue; }
      Path out = work.resolve("res").resolve(l.name);
      normalizeRes(res, out, fw, placeholderAttrs, l);
      libRes.add(out);
    }
    Path compat = work.resolve("res").resolve("_compat-attrs");
    writeCompatAttrs(compat, placeholderAttrs);
    if (!placeholderAttrs.isEmpty()) libRes.add(compat);

    // 4. merged manifest
    Path appManifest = path("manifest");
    String pkg = opt.getOrDefault("package", "");
    Path merged = work.resolve("AndroidManifest.xml");
    String appPkg = mergeManifests(appManifest, libs, merged, fw, pkg);
    if (pkg.isEmpty()) pkg = appPkg;

    // 5. aapt
    List<String> extraPkgs = libs.stream().filter(l -> l.pkg != null && l.needsR)
        .map(l -> l.pkg).filter(p -> !p.equals(appPkg)).distinct().sorted()
        .collect(Collectors.toList());
    List<String> skip = Arrays.asList(opt.getOrDefault("skipRPackages", "").split("[,:]"));
    extraPkgs.removeAll(skip);
    Path appResSrc = path("res");
    Path assets = path("assets");
    // app res is copied so that public.xml can be adapted to aapt v1 (see prepareAppRes)
    Path appRes = work.resolve("app-res");
    int swapType = prepareAppRes(appResSrc, appRes);
    Path gen = path("gen");
    Path genTmp = work.resolve("r-java");
    Path apk = work.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", merged.toString(), "-I", framework.toString(), "-J", genTmp.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    if (!pkg.equals(appPkg)) cmd.addAll(List.of("--custom-package", pkg));
    // aapt's --extra-packages would write the whole table into every library's R.java (30 libraries:
    // 90 MB of source, aapt 13 s instead of 2 s); like AGP, each library's R gets only the symbols of
    // its own R.txt instead, with the app's final ids (see writeLibraryR)
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    String extra = opt.getOrDefault("aaptArgs", "").trim();
    if (!extra.isEmpty()) cmd.addAll(Arrays.asList(extra.split("\\s+")));

    // inputs: the command, every file it reads, and the libraries whose R classes are written from their R.txt
    List<String> fpExtra = new ArrayList<>(cmd);
    for (Lib l : libs) fpExtra.add(l.name + "=" + l.pkg + ":" + l.needsR + ":" + extraPkgs.contains(l.pkg));
    String fingerprint = fingerprint(fpExtra, appRes, assets, merged, libRes);
    Path fpFile = work.resolve("aapt.fingerprint");
    if (Files.exists(apk) && Files.isDirectory(gen) && Files.exists(fpFile)
        && Files.readString(fpFile).equals(fingerprint)) {
      log("aapt: up to date");
    } else {
      deleteTree(genTmp);
      Files.createDirectories(genTmp);
      Files.deleteIfExists(apk);
      if (verbose) log(String.join(" ", cmd));
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      int rc = p.waitFor();
      Files.writeString(work.resolve("aapt.log"), String.join(" ", cmd) + "\n" + out);
      if (rc != 0) {
        System.err.println(out);
        System.err.println("aapt failed (exit " + rc + "); command and output in " + work.resolve("aapt.log"));
        System.exit(rc);
      }
      if (verbose && !out.isBlank()) System.out.println(out);
      if (swapType > 0) {
        swapTypeIds(apk, genTmp, work.resolve("R.txt"), swapType);
        log("aapt: type ids 0x01 and 0x" + String.format("%02x", swapType) + " swapped back in resources.arsc, compiled XML, R.java and R.txt");
      }
      writeLibraryR(libs, extraPkgs, work.resolve("R.txt"), genTmp);
      int changed = syncTree(genTmp, gen);
      Files.writeString(fpFile, fingerprint);
      log("aapt: " + changed + " R.java file(s) changed");
      log("aapt: packaged " + libRes.size() + " library res dirs; R for " + pkg + " + " + extraPkgs.size() + " library packages");
    }

    // 6. Robolectric test config
    if (opt.containsKey("testConfigDir")) {
      Path cfgDir = path("testConfigDir").resolve("com/android/tools");
      Files.createDirectories(cfgDir);
      Properties p = new Properties();
      p.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
      p.setProperty("android_merged_resources", appResSrc.toAbsolutePath().toString());
      p.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
      p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      p.setProperty("android_custom_package", pkg);
      StringWriter sw = new StringWriter();
      p.store(sw, null);
      // drop the date comment so the file only changes when its content does
      String text = sw.toString().lines().filter(l -> !l.startsWith("#")).sorted().collect(Collectors.joining("\n", "", "\n"));
      Path cfg = cfgDir.resolve("test_config.properties");
      if (!Files.exists(cfg) || !Files.readString(cfg).equals(text)) Files.writeString(cfg, text);
    }
    log("done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------------------------------------------------------------- AARs
  static class Lib {
    String name; Path dir; String pkg; boolean needsR;
  }

  /**
   * @param aarSpec a file written by dependency:build-classpath (AAR paths separated by the path separator),
   *                or a directory holding *.aar files
   */
  static List<Lib> unpack(String aarSpec, Path classesDir, Path work) throws IOException {
    List<Lib> libs = new ArrayList<>();
    if (aarSpec == null || aarSpec.isBlank() || !Files.exists(Paths.get(aarSpec))) {
      if (classesDir != null) removeStale(classesDir, Set.of());
      return libs;
    }
    Path spec = Paths.get(aarSpec);
    List<Path> aars = new ArrayList<>();
    if (Files.isDirectory(spec)) {
      try (Stream<Path> s = Files.list(spec)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add); }
    } else {
      for (String p : Files.readString(spec).trim().split(File.pathSeparator)) if (!p.isBlank()) aars.add(Paths.get(p.trim()));
    }
    Path repo = opt.containsKey("localRepo") ? Paths.get(opt.get("localRepo")).toAbsolutePath().normalize() : null;
    Map<Path, String> named = new LinkedHashMap<>();
    for (Path aar : aars) {
      Path abs = aar.toAbsolutePath().normalize();
      String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // groupId.artifactId-version, like copy-dependencies -Dmdep.prependGroupId=true
      if (repo != null && abs.startsWith(repo) && repo.relativize(abs).getNameCount() > 3) {
        Path rel = repo.relativize(abs);
        named.put(aar, rel.subpath(0, rel.getNameCount() - 3).toString().replace(File.separatorChar, '.') + "." + base);
      } else named.put(aar, base);
    }
    // first delete what AARs that are no longer dependencies left in classesDir (a new version of the
    // same library then writes its classes afresh)
    if (classesDir != null) removeStale(classesDir, new HashSet<>(named.values()));
    for (Path aar : aars) {
      Lib l = new Lib();
      l.name = named.get(aar);
      l.dir = work.resolve("aar").resolve(l.name);
      String stamp = Files.size(aar) + ":" + aar.getFileName();
      Path stampFile = l.dir.resolve(".stamp");
      if (!(Files.exists(stampFile) && Files.readString(stampFile).equals(stamp))) {
        deleteTree(l.dir);
        unzip(aar, l.dir, null, null);
        Files.writeString(stampFile, stamp);
      }
      // classes.jar + libs/*.jar -> classesDir; the stamp (and the list of extracted files) is kept inside
      // classesDir, so `rm -rf target/classes` re-extracts and a dropped AAR's classes are removed
      if (classesDir != null) {
        Path cstamp = classesDir.resolve("META-INF/aar-stamps/" + l.name);
        if (!upToDate(cstamp, stamp, classesDir)) {
          List<Path> jars = new ArrayList<>();
          if (Files.exists(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
          Path libsDir = l.dir.resolve("libs");
          if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
          }
          List<String> files = new ArrayList<>();
          files.add(stamp);
          for (Path j : jars) unzip(j, classesDir, n -> n.endsWith(".class") && !n.endsWith("module-info.class")
              || (n.startsWith("META-INF/") && (n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/"))), files);
          Files.createDirectories(cstamp.getParent());
          Files.write(cstamp, files);
        }
      }
      Path mf = l.dir.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
        if (m.find()) l.pkg = m.group(1);
      }
      Path rtxt = l.dir.resolve("R.txt");
      l.needsR = Files.exists(rtxt) ? Files.size(rtxt) > 0 : Files.isDirectory(l.dir.resolve("res"));
      libs.add(l);
    }
    log("AARs: " + libs.size() + (classesDir != null ? ", classes in " + classesDir : ""));
    return libs;
  }

  /** the stamp matches and every file it lists is still there */
  static boolean upToDate(Path cstamp, String stamp, Path classesDir) throws IOException {
    if (!Files.exists(cstamp)) return false;
    List<String> lines = Files.readAllLines(cstamp);
    if (lines.isEmpty() || !lines.get(0).equals(stamp)) return false;
    for (String f : lines.subList(1, lines.size())) if (!Files.exists(classesDir.resolve(f))) return false;
    return true;
  }

  /** deletes classes extracted from AARs that are no longer dependencies */
  static void removeStale(Path classesDir, Set<String> names) throws IOException {
    Path stamps = classesDir.resolve("META-INF/aar-stamps");
    if (!Files.isDirectory(stamps)) return;
    List<Path> old;
    try (Stream<Path> s = Files.list(stamps)) { old = s.filter(p -> !names.contains(p.getFileName().toString())).collect(Collectors.toList()); }
    for (Path st : old) {
      List<String> files = Files.readAllLines(st);
      for (String f : files.subList(1, files.size())) Files.deleteIfExists(classesDir.resolve(f));
      Files.delete(st);
      log("removed classes of " + st.getFileName());
    }
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter, List<String> names) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        if (e.isDirectory() || (filter != null && !filter.accept(n))) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest.normalize())) throw new IOException("bad zip entry " + n);
        Files.createDirectories(out.getParent());
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        if (names != null) names.add(n);
      }
    }
  }

  // ---------------------------------------------------------------- framework
  static Set<String> frameworkPublic(String aapt, Path framework, Path work) throws Exception {
    Path cache = work.resolve("framework-public.txt");
    String key = framework + ":" + Files.getLastModifiedTime(framework).toMillis() + ":v2";
    if (Files.exists(cache)) {
      List<String> lines = Files.readAllLines(cache);
      if (!lines.isEmpty() && lines.get(0).equals(key)) return new HashSet<>(lines.subList(1, lines.size()));
    }
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> set = new TreeSet<>();
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:([\\w]+/[\\w.]+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = pat.matcher(line);
        if (m.find()) set.add(m.group(1));
      }
    }
    if (p.waitFor() != 0 || set.isEmpty()) throw new IllegalStateException("cannot read " + framework + " with " + aapt);
    Process b = new ProcessBuilder(aapt, "dump", "badging", framework.toString()).redirectErrorStream(true).start();
    Matcher sdk = Pattern.compile("sdkVersion:'(\\d+)'").matcher(new String(b.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    b.waitFor();
    set.add("sdk/" + (sdk.find() ? sdk.group(1) : "29"));
    List<String> lines = new ArrayList<>();
    lines.add(key);
    lines.addAll(set);
    Files.write(cache, lines);
    return set;
  }

  // ---------------------------------------------------------------- resource normalization
  static final Pattern QUAL_V = Pattern.compile("-v(\\d+)(?:-|$)");
  static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\s+android:([A-Za-z_][\\w]*)\\s*=\\s*(\"[^\"]*\"|'[^']*')");
  static final Pattern ANDROID_REF = Pattern.compile("([@?])android:(?:(attr|color|dimen|drawable|style|string|id|integer|bool|layout|anim|animator|interpolator|array|fraction|mipmap|raw|xml|transition|font)/)?([A-Za-z_][\\w.]*)");

  static final String NORMALIZER_VERSION = "7";

  static void normalizeRes(Path res, Path out, Set<String> fw, Map<String, String> placeholders, Lib lib) throws IOException {
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    String stamp = Files.readString(lib.dir.resolve(".stamp")) + ":" + maxApi + ":" + NORMALIZER_VERSION;
    Path stampFile = out.resolveSibling(out.getFileName() + ".stamp");
    // placeholder attrs must be re-collected even when the copy is up to date
    Path phFile = out.resolveSibling(out.getFileName() + ".placeholders");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
      if (Files.exists(phFile)) for (String l : Files.readAllLines(phFile)) if (!l.isBlank()) placeholders.put(l, "");
      return;
    }
    deleteTree(out);
    Set<String> used = new TreeSet<>();
    // macros of this library
    Map<String, String> macros = new HashMap<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
      Matcher m = macroDef.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    int dropped = 0;
    Set<String> keptDefs = new HashSet<>(), droppedDefs = new TreeSet<>();
    for (Path f : files) {
      Path rel = res.relativize(f);
      if (rel.getNameCount() != 2) continue;          // res/<dir>/<file> only
      String dirName = rel.getName(0).toString();
      Matcher qv = QUAL_V.matcher(dirName);
      boolean drop = qv.find() && Integer.parseInt(qv.group(1)) > maxApi;
      definitions(dirName, f, drop ? droppedDefs : keptDefs);
      if (drop) { dropped++; continue; }
      Path target = out.resolve(rel);
      Files.createDirectories(target.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, target); continue; }
      String s = Files.readString(f);
      String orig = s;
      if (!macros.isEmpty()) {
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
          Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          m.appendTail(sb);
          s = sb.toString();
        }
      }
      if (dirName.startsWith("values")) {
        s = s.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
        // <id name="x"/> is aapt2-only syntax
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        s = fixStyleables(s, fw, used);
        // aapt2 accepts a fraction in <dimen>; aapt v1 needs it typed as fraction
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // style items for framework attrs API 29 lacks
        s = Pattern.compile("<item\\s+name=\"android:([\\w]+)\"\\s*>.*?</item>", Pattern.DOTALL).matcher(s)
            .replaceAll(mr -> fw.contains("attr/" + mr.group(1)) ? Matcher.quoteReplacement(mr.group()) : "");
      } else {
        // XML files: drop android:X="..." attributes that API 29 lacks
        s = ANDROID_ATTR_USE.matcher(s).replaceAll(mr -> fw.contains("attr/" + mr.group(1)) ? Matcher.quoteReplacement(mr.group()) : "");
        // aapt2 resolves @id/x defined later in the same file; aapt v1 needs @+id/x there
        s = s.replace("\"@id/", "\"@+id/");
      }
      // report (do not silently rewrite) references to unknown framework resources
      Matcher r = ANDROID_REF.matcher(s);
      while (r.find()) {
        String type = r.group(2) != null ? r.group(2) : (r.group(1).equals("?") ? "attr" : null);
        if (type == null) continue;
        if (!fw.contains(type + "/" + r.group(3)) && verbose)
          log("  note: " + lib.name + "/" + rel + " references android:" + type + "/" + r.group(3) + " (not public in framework-res)");
      }
      if (s.equals(orig)) Files.copy(f, target); else Files.writeString(target, s);
    }
    // resources defined only under dropped -v30+ dirs get a neutral default, so that every id the
    // library's R.txt names exists (material's m3_dynamic_* colours, defined in values-v31 only)
    droppedDefs.removeAll(keptDefs);
    StringBuilder ph = new StringBuilder();
    for (String d : droppedDefs) {
      String[] tn = d.split("/", 2);
      String v = PLACEHOLDER.get(tn[0]);
      if (v != null) ph.append("  ").append(v.replace("NAME", tn[1])).append('\n');
      else if (verbose) log("  " + lib.name + ": " + d + " exists only in -v" + (maxApi + 1) + "+ dirs, no placeholder");
    }
    if (ph.length() > 0) writeIfChanged(out.resolve("values/zz_placeholders_for_dropped.xml"),
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- AndroidBuild.java: stand-ins for resources defined only in dropped -v" + (maxApi + 1) + "+ dirs -->\n<resources>\n" + ph + "</resources>\n");
    Files.createDirectories(out);
    Files.write(phFile, used);
    if (Files.exists(stampFile)) Files.delete(stampFile);
    for (String u : used) placeholders.put(u, "");
    Files.writeString(stampFile, stamp);
    if (verbose && dropped > 0) log("  " + lib.name + ": dropped " + dropped + " files in -v" + (maxApi + 1) + "+ dirs");
  }

  static final Map<String, String> PLACEHOLDER = Map.of(
      "color", "<color name=\"NAME\">#FF808080</color>",
      "dimen", "<dimen name=\"NAME\">0dp</dimen>",
      "string", "<string name=\"NAME\"></string>",
      "bool", "<bool name=\"NAME\">false</bool>",
      "integer", "<integer name=\"NAME\">0</integer>",
      "style", "<style name=\"NAME\" parent=\"\"/>",
      "drawable", "<drawable name=\"NAME\">#00000000</drawable>",
      "id", "<item type=\"id\" name=\"NAME\"/>");
  static final Pattern VALUE_DEF = Pattern.compile("<(color|dimen|string|bool|integer|style|drawable|item|array|string-array|integer-array|plurals|fraction|attr|declare-styleable|id)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");

  /** adds "type/name" for each resource the file defines */
  static void definitions(String dirName, Path f, Set<String> into) throws IOException {
    String type = dirName.split("-")[0];
    if (!type.equals("values")) {
      String n = f.getFileName().toString();
      into.add(type + "/" + n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')));
      return;
    }
    if (!f.toString().endsWith(".xml")) return;
    Matcher m = VALUE_DEF.matcher(Files.readString(f));
    while (m.find()) {
      String t = m.group(1);
      if (t.equals("item")) {
        Matcher ty = Pattern.compile("\\btype=\"([^\"]+)\"").matcher(m.group(2) + m.group(4));
        if (!ty.find()) continue;   // <item> inside a style
        t = ty.group(1);
      }
      if (t.endsWith("-array")) t = "array";
      if (t.equals("declare-styleable")) t = "styleable";
      into.add(t + "/" + m.group(3));
    }
  }

  /** Inside each declare-styleable: drop duplicate attrs; replace android:X unknown to API 29 by android_X. */
  static String fixStyleables(String s, Set<String> fw, Set<String> used) {
    Pattern ds = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    Matcher m = ds.matcher(s);
    StringBuilder sb = new StringBuilder();
    Pattern attr = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    while (m.find()) {
      String body = m.group(2);
      Set<String> seen = new HashSet<>();
      Matcher a = attr.matcher(body);
      StringBuilder b = new StringBuilder();
      while (a.find()) {
        String name = a.group(1);
        String rep = a.group();
        if (!seen.add(name)) rep = "";
        else if (name.startsWith("android:") && fw.contains("attr/" + name.substring(8)) && rep.contains("format=")) {
          // aapt v1: "Attribute android:alpha has already been defined" when a styleable re-declares its format
          rep = "<attr name=\"" + name + "\"/>";
        } else if (name.startsWith("android:") && !fw.contains("attr/" + name.substring(8))) {
          String local = "android_" + name.substring(8);
          used.add(local);
          rep = "<attr name=\"" + local + "\"/>";
        }
        a.appendReplacement(b, Matcher.quoteReplacement(rep));
      }
      a.appendTail(b);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + b + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void writeCompatAttrs(Path dir, Map<String, String> attrs) throws IOException {
    Path f = dir.resolve("values/compat_attrs.xml");
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- stand-ins for framework attrs newer than API 29, see AndroidBuild.java -->\n<resources>\n");
    for (String a : attrs.keySet())
      sb.append("  <attr name=\"").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(f.getParent());
    if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb.toString());
  }



  // ---------------------------------------------------------------- library R classes
  /**
   * Writes package/R.java for each library package: the symbols listed in the library's R.txt
   * (its own resources and those of its dependencies that its code uses), with the values of the
   * app's R.txt, i.e. the final ids of the one merged resource table. A library without R.txt gets
   * every symbol. A symbol the merged table lacks (e.g. only defined under -v31) gets 0 and a warning.
   */
  static void writeLibraryR(List<Lib> libs, List<String> pkgs, Path appRtxt, Path genDir) throws IOException {
    Map<String, String[]> app = new LinkedHashMap<>();      // "type name" -> {javaType, value}
    for (String line : Files.readAllLines(appRtxt)) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
    }
    Map<String, Set<String>> wanted = new TreeMap<>();      // package -> "type name"
    for (Lib l : libs) {
      if (l.pkg == null || !pkgs.contains(l.pkg)) continue;
      Set<String> w = wanted.computeIfAbsent(l.pkg, k -> new LinkedHashSet<>());
      Path rtxt = l.dir.resolve("R.txt");
      if (!Files.exists(rtxt)) { w.addAll(app.keySet()); continue; }
      for (String line : Files.readAllLines(rtxt)) {
        String[] p = line.split(" ", 4);
        if (p.length == 4) w.add(p[1] + " " + p[2]);
      }
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
      Map<String, List<String>> byType = new TreeMap<>();
      for (String sym : e.getValue()) {
        String[] tn = sym.split(" ", 2);
        String[] v = app.get(sym);
        String name = tn[1].replace('.', '_');
        String decl;
        if (v != null) decl = v[0].equals("int[]") ? "public static final int[] " + name + " = " + v[1] + ";"
            : "public static final int " + name + " = " + v[1] + ";";
        else {
          missing++;
          if (verbose) log("  R: " + e.getKey() + " " + sym + " is not in the merged table, set to 0");
          decl = tn[0].equals("styleable") && !name.contains("_") ? "public static final int[] " + name + " = {};"
              : "public static final int " + name + " = 0;";
        }
        byType.computeIfAbsent(tn[0], k -> new ArrayList<>()).add(decl);
      }
      StringBuilder sb = new StringBuilder("/* generated by AndroidBuild.java from the library's R.txt and the app's resource table */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, List<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = genDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    if (missing > 0) log("R: " + missing + " library symbol(s) not in the merged table were set to 0 (verbose=true lists them)");
  }

  // ---------------------------------------------------------------- app res + public.xml
  static final Pattern PUBLIC = Pattern.compile("<public\\s+([^>]*?)/?>");
  static final Pattern XATTR = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");

  /**
   * Mirrors the app's res dir into {@code out}. Two changes, both about values/public.xml:
   * <ul>
   * <li>aapt v1 aborts with "First type is not attr!" unless type 0x01 is 'attr', while aapt2
   *     numbers types alphabetically (anim=0x01, ..., attr=0x04). If public.xml pins another type at
   *     0x01, that type and 'attr' trade type ids here, and {@link #swapTypeIds} trades them back in
   *     the aapt output. Returns the type id that 'attr' ends up with (0: nothing to do).</li>
   * <li>aapt v1 rejects &lt;public type="id"&gt; for ids that only exist as "@+id/..." in layouts
   *     ("Public symbol id/x declared here is not defined"): such ids get an &lt;item type="id"&gt;.</li>
   * </ul>
   */
  static int prepareAppRes(Path src, Path out) throws IOException {
    Map<String, Path> want = new TreeMap<>();
    if (Files.isDirectory(src)) try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) want.put(src.relativize(p).toString(), p);
    }
    // pins
    Map<String, Integer> typeIds = new TreeMap<>();
    List<Path> publics = new ArrayList<>();
    Set<String> publicIds = new TreeSet<>();
    for (Map.Entry<String, Path> e : want.entrySet()) {
      if (!e.getKey().matches("values[^/]*/public\\.xml")) continue;
      publics.add(e.getValue());
      Matcher m = PUBLIC.matcher(Files.readString(e.getValue()));
      while (m.find()) {
        Map<String, String> a = attrs(m.group(1));
        if (a.get("type") == null || a.get("id") == null) continue;
        typeIds.put(a.get("type"), (Integer.decode(a.get("id")) >> 16) & 0xff);
        if (a.get("type").equals("id")) publicIds.add(a.get("name"));
      }
    }
    int swap = 0;
    String atOne = typeIds.entrySet().stream().filter(e -> e.getValue() == 1).map(Map.Entry::getKey).findFirst().orElse(null);
    if (atOne != null && !atOne.equals("attr")) {
      if (typeIds.containsKey("attr")) swap = typeIds.get("attr");
      else for (int t = 2; t < 0xff && swap == 0; t++) if (!typeIds.containsValue(t)) swap = t;
    }
    // ids defined in the app's values already
    Set<String> definedIds = new HashSet<>();
    Pattern idDef = Pattern.compile("<item\\s+[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item\\s+[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"|<id\\s+name=\"([^\"]+)\"");
    for (Map.Entry<String, Path> e : want.entrySet()) {
      if (!e.getKey().startsWith("values") || !e.getKey().endsWith(".xml")) continue;
      Matcher m = idDef.matcher(Files.readString(e.getValue()));
      while (m.find()) definedIds.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
    }
    publicIds.removeAll(definedIds);
    // mirror
    Set<String> written = new HashSet<>();
    for (Map.Entry<String, Path> e : want.entrySet()) {
      Path target = out.resolve(e.getKey());
      written.add(e.getKey());
      if (publics.contains(e.getValue()) && swap > 0) {
        final int sw = swap;
        String txt = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})").matcher(Files.readString(e.getValue())).replaceAll(mr -> {
          int t = Integer.parseInt(mr.group(1), 16);
          t = t == 1 ? sw : t == sw ? 1 : t;
          return String.format("0x7f%02x%s", t, mr.group(2));
        });
        writeIfChanged(target, txt);
      } else copyIfChanged(e.getValue(), target);
    }
    String idsFile = "values/zz_generated_public_ids.xml";
    if (!publicIds.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidBuild.java: ids pinned in public.xml -->\n<resources>\n");
      for (String id : publicIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      writeIfChanged(out.resolve(idsFile), sb.append("</resources>\n").toString());
      written.add(idsFile);
    }
    if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        if (!written.contains(out.relativize(p).toString())) Files.delete(p);
    }
    return swap;
  }

  static Map<String, String> attrs(String s) {
    Map<String, String> m = new HashMap<>();
    Matcher a = XATTR.matcher(s);
    while (a.find()) m.put(a.group(1), a.group(2));
    return m;
  }

  static void writeIfChanged(Path p, String s) throws IOException {
    if (Files.exists(p) && Files.readString(p).equals(s)) return;
    Files.createDirectories(p.getParent());
    Files.writeString(p, s);
  }

  static void copyIfChanged(Path from, Path to) throws IOException {
    if (Files.exists(to) && Files.size(to) == Files.size(from)
        && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))) return;
    Files.createDirectories(to.getParent());
    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
  }

  // ---------------------------------------------------------------- type id swap in aapt's output
  static int swapTo;

  static int swapId(int id) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff;
    if (t == 1) t = swapTo; else if (t == swapTo) t = 1; else return id;
    return (id & 0xff00ffff) | (t << 16);
  }

  /** Trades type ids 0x01 and {@code other} of package 0x7f in the resource APK, R.java files and R.txt. */
  static void swapTypeIds(Path apk, Path gen, Path rtxt, int other) throws IOException {
    swapTo = other;
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zf = new ZipFile(apk.toFile());
         ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] b = zf.getInputStream(e).readAllBytes();
        String n = e.getName();
        if (n.equals("resources.arsc")) swapInTable(b);
        else if (n.endsWith(".xml") && !n.startsWith("res/raw") && b.length >= 8 && u16(b, 0) == 0x0003 && u16(b, 2) == 8) swapInXml(b, 0, b.length);
        ZipEntry o = new ZipEntry(n);
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(b);
          o.setMethod(ZipEntry.STORED);
          o.setSize(b.length);
          o.setCompressedSize(b.length);
          o.setCrc(crc.getValue());
        }
        zos.putNextEntry(o);
        zos.write(b);
        zos.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    Pattern hex = Pattern.compile("0x7f(01|" + String.format("%02x", other) + ")([0-9a-f]{4})");
    List<Path> texts = new ArrayList<>();
    try (Stream<Path> s = Files.walk(gen)) { s.filter(p -> p.getFileName().toString().equals("R.java")).forEach(texts::add); }
    if (Files.exists(rtxt)) texts.add(rtxt);
    for (Path p : texts) {
      String txt = hex.matcher(Files.readString(p)).replaceAll(mr -> String.format("0x7f%02x%s", swapId(0x7f000000 | (Integer.parseInt(mr.group(1), 16) << 16)) >>> 16 & 0xff, mr.group(2)));
      Files.writeString(p, txt);
    }
  }

  static int u16(byte[] b, int o) { return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8; }

  static int u32(byte[] b, int o) { return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24; }

  static void w32(byte[] b, int o, int v) { b[o] = (byte) v; b[o + 1] = (byte) (v >> 8); b[o + 2] = (byte) (v >> 16); b[o + 3] = (byte) (v >> 24); }

  static void swapRef(byte[] b, int o) { w32(b, o, swapId(u32(b, o))); }

  /** Res_value at o: size(2) res0(1) dataType(1) data(4) */
  static void swapValue(byte[] b, int o) {
    int type = b[o + 3] & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, o + 4);
  }

  static void swapInTable(byte[] b) {
    int headerSize = u16(b, 2);
    int end = u32(b, 4);
    for (int o = headerSize; o < end; o += u32(b, o + 4)) {
      if (u16(b, o) != 0x0200) continue;                     // RES_TABLE_PACKAGE_TYPE
      int pkgId = u32(b, o + 8);
      if (pkgId != 0x7f) continue;
      int pkgHeader = u16(b, o + 2);
      int typeStrings = o + u32(b, o + 8 + 4 + 256);
      // type names are looked up by index (type id - 1): trade the two offsets
      int poolHeader = u16(b, typeStrings + 2);
      int count = u32(b, typeStrings + 8);
      if (swapTo - 1 >= count) throw new IllegalStateException("type id 0x" + Integer.toHexString(swapTo) + " not in type string pool");
      int o1 = typeStrings + poolHeader, o2 = typeStrings + poolHeader + 4 * (swapTo - 1);
      int v1 = u32(b, o1);
      w32(b, o1, u32(b, o2));
      w32(b, o2, v1);
      w32(b, typeStrings + 16, u32(b, typeStrings + 16) & ~1);   // clear SORTED_FLAG
      int pkgEnd = o + u32(b, o + 4);
      for (int c = o + pkgHeader; c < pkgEnd; c += u32(b, c + 4)) {
        int type = u16(b, c);
        if (type == 0x0202 || type == 0x0201) {              // typeSpec, type: id byte at +8
          int id = b[c + 8] & 0xff;
          b[c + 8] = (byte) (id == 1 ? swapTo : id == swapTo ? 1 : id);
        }
        if (type != 0x0201) continue;
        int typeHeader = u16(b, c + 2);
        int entryCount = u32(b, c + 12);
        int entriesStart = c + u32(b, c + 16);
        if ((b[c + 9] & 0xff) != 0) throw new IllegalStateException("unexpected ResTable_type flags");
        for (int i = 0; i < entryCount; i++) {
          int off = u32(b, c + typeHeader + 4 * i);
          if (off == -1) continue;
          int e = entriesStart + off;
          int size = u16(b, e), flags = u16(b, e + 2);
          if ((flags & 0x0001) != 0) {                        // FLAG_COMPLEX: ResTable_map_entry
            swapRef(b, e + 8);                                // parent
            int n = u32(b, e + 12);
            int m = e + size;
            for (int k = 0; k < n; k++, m += 12) {
              swapRef(b, m);                                  // name (attr id)
              swapValue(b, m + 4);
            }
          } else {
            swapValue(b, e + size);
          }
        }
      }
    }
  }

  static void swapInXml(byte[] b, int start, int end) {
    for (int c = start + u16(b, start + 2); c < end; c += u32(b, c + 4)) {
      int type = u16(b, c);
      int hs = u16(b, c + 2);
      if (type == 0x0180) {                                   // resource map
        for (int o = c + hs; o < c + u32(b, c + 4); o += 4) swapRef(b, o);
      } else if (type == 0x0102) {                            // start element
        int ext = c + hs;
        int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), attrCount = u16(b, ext + 12);
        for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
      } else if (type == 0x0104) {                            // cdata
        swapValue(b, c + hs + 4);
      }
    }
  }

  // ---------------------------------------------------------------- manifest merge
  static String mergeManifests(Path appManifest, List<Lib> libs, Path out, Set<String> fw, String customPkg) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    String appPkg = root.getAttribute("package");
    String applicationId = opt.getOrDefault("applicationId", appPkg);
    Element application = firstChild(root, "application");
    if (application == null) { application = app.createElement("application"); root.appendChild(application); }
    // what the app removes with tools:node="remove"
    Set<String> removed = new HashSet<>();
    for (Element e : descendants(root)) if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) removed.add(key(e));
    boolean merge = Boolean.parseBoolean(opt.getOrDefault("mergeLibraryManifests", "true"));
    if (merge) for (Lib l : libs) {
      Path mf = l.dir.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) continue;
      Document lib = f.newDocumentBuilder().parse(mf.toFile());
      Element lroot = lib.getDocumentElement();
      for (Element e : children(lroot)) {
        if (e.getTagName().equals("uses-permission") || e.getTagName().equals("permission")) {
          if (!removed.contains(key(e)) && findSame(root, e) == null) root.insertBefore(app.importNode(e, true), application);
        }
      }
      Element lapp = firstChild(lroot, "application");
      if (lapp == null) continue;
      for (Element e : children(lapp)) {
        if (removed.contains(key(e))) continue;
        Element same = findSame(application, e);
        if (same == null) { application.appendChild(app.importNode(e, true)); continue; }
        // same component declared twice (e.g. androidx.startup.InitializationProvider): merge meta-data
        for (Element md : children(e)) {
          if (removed.contains(key(md))) continue;
          if (findSame(same, md) == null) same.appendChild(app.importNode(md, true));
        }
      }
    }
    // drop tools:node="remove" elements themselves, tools: attributes, API>29 android attributes
    for (Element e : descendants(root)) {
      if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) { e.getParentNode().removeChild(e); continue; }
      NamedNodeMap at = e.getAttributes();
      for (int i = at.getLength() - 1; i >= 0; i--) {
        Attr a = (Attr) at.item(i);
        if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
        else if (ANDROID_NS.equals(a.getNamespaceURI()) && !fw.contains("attr/" + a.getLocalName())) {
          if (verbose) log("  manifest: dropping android:" + a.getLocalName() + " on <" + e.getTagName() + "> (not in framework-res)");
          e.removeAttributeNode(a);
        } else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", applicationId));
      }
    }
    // for each library-defined <queries> etc. keep as is; aapt v1 compiles unknown tags
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    StringWriter sw = new StringWriter();
    t.transform(new DOMSource(app), new StreamResult(sw));
    String text = sw.toString().replaceAll("(?m)^\\s*\\n", "");
    if (!Files.exists(out) || !Files.readString(out).equals(text)) Files.writeString(out, text);
    return appPkg;
  }

  static String key(Element e) {
    return e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
  }

  static Element findSame(Element parent, Element e) {
    for (Element c : children(parent)) if (key(c).equals(key(e))) return c;
    return null;
  }

  static Element firstChild(Element p, String tag) {
    for (Element c : children(p)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static List<Element> children(Element p) {
    List<Element> l = new ArrayList<>();
    for (Node n = p.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static List<Element> descendants(Element p) {
    List<Element> l = new ArrayList<>();
    NodeList nl = p.getElementsByTagName("*");
    for (int i = 0; i < nl.getLength(); i++) l.add((Element) nl.item(i));
    return l;
  }

  // ---------------------------------------------------------------- util
  static String fingerprint(List<String> cmd, Path appRes, Path assets, Path manifest, List<Path> libRes) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    md.update(String.join("\0", cmd).getBytes(StandardCharsets.UTF_8));
    List<Path> roots = new ArrayList<>(List.of(appRes, assets, manifest));
    roots.addAll(libRes);
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        }
      }
    }
    return HexFormat.of().formatHex(md.digest());
  }

  /** makes {@code to} equal to {@code from}, touching only files whose bytes differ; returns how many changed */
  static int syncTree(Path from, Path to) throws IOException {
    int n = 0;
    Set<Path> keep = new HashSet<>();
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        keep.add(t);
        byte[] b = Files.readAllBytes(p);
        if (Files.exists(t) && Arrays.equals(b, Files.readAllBytes(t))) continue;
        Files.createDirectories(t.getParent());
        Files.write(t, b);
        n++;
      }
    }
    if (Files.isDirectory(to)) try (Stream<Path> s = Files.walk(to)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(p)) { Files.delete(p); n++; }
    }
    return n;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static Path path(String k) { return path(k, null); }

  static Path optPath(String k) { return opt.containsKey(k) ? Paths.get(opt.get(k)) : null; }

  static Path path(String k, String def) {
    String v = opt.getOrDefault(k, def);
    if (v == null) throw new IllegalArgumentException("missing option " + k + "=...");
    return Paths.get(v);
  }

  static void log(String s) { System.out.println("[android-build] " + s); }

  /** 8. copies every file of the source roots to compileSrc but the ones listed as not compiling. */
  static void mirrorSources() throws IOException {
    Path out = path("compileSrc");
    Path base = path("notCompiling").toAbsolutePath().getParent().getParent();
    Set<Path> skip = new HashSet<>();
    for (String line : Files.readAllLines(path("notCompiling"))) {
      line = line.replaceAll("#.*", "").trim();
      if (!line.isEmpty()) skip.add(base.resolve(line).normalize());
    }
    Set<Path> wanted = new HashSet<>();
    for (String root : opt.get("sources").split(":")) {
      Path r = Paths.get(root).toAbsolutePath().normalize();
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> files = Files.walk(r)) {
        for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
          if (skip.contains(p)) continue;
          Path dst = out.resolve(r.relativize(p).toString());
          wanted.add(dst);
          if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(p))
              && Files.size(dst) == Files.size(p)) continue;
          Files.createDirectories(dst.getParent());
          Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> files = Files.walk(out)) {
        for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(p)) Files.delete(p);
      }
    }
    log("sources: " + wanted.size() + " files mirrored, " + skip.size() + " left out");
  }
}
