// Runs in generate-sources (gmavenplus). Prepares what the Android build tools would:
// 1. unpacks each AAR (classes into the class path, res/ and R.txt for aapt),
// 2. picks the sources that are in the build (all of src/main/java but the files named in
//    out-of-build.txt) and makes them the compile source root,
// 3. runs Debian's aapt on the manifest and resources: R for com.drarorel.reader and the .ap_
//    that Robolectric reads,
// 4. writes the R classes of the libraries and of the other R packages that the code imports,
// 5. writes com/android/tools/test_config.properties for Robolectric.
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.drarorel.reader'
def aarRoot = new File(target, 'aar')
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
[aarRoot, classes, testClasses].each { it.mkdirs() }

// ---- 1. AARs
def explode = { File jar, File into ->
    new ZipFile(jar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.directory || e.name.startsWith('META-INF/')) return
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(e).bytes
        }
    }
}
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}.${a.artifactId}")
    def done = new File(dir, '.unpacked')
    def into = a.scope == 'test' ? testClasses : classes
    if (!done.exists() || !new File(into, ".aar-${a.groupId}.${a.artifactId}").exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                if (e.name.startsWith('res/') || e.name in ['R.txt', 'AndroidManifest.xml', 'classes.jar']
                        || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                    def out = new File(dir, e.name)
                    out.parentFile.mkdirs()
                    def bytes = zip.getInputStream(e).bytes
                    if (e.name.startsWith('res/values') && e.name.endsWith('.xml')) {
                        def text = new String(bytes, 'UTF-8')
                        // aapt 1 knows neither <id name=".."/> nor android:lStar.
                        text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                        text = text.replace('<attr format="float" name="android:lStar"/>', '')
                        text = text.replace('android:lStar', 'android_lStar')
                        bytes = text.getBytes('UTF-8')
                    }
                    out.bytes = bytes
                }
            }
        }
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles() ?: [])
        jars.findAll { it.exists() }.each { explode(it, into) }
        new File(into, ".aar-${a.groupId}.${a.artifactId}").text = ''
        done.text = ''
    }
    aars << dir
}

// ---- 2. Sources in the build
def srcMain = new File(base, 'src/main/java')
def excluded = [] as Set
def listFile = new File(base, 'out-of-build.txt')
if (listFile.exists()) {
    listFile.eachLine { line ->
        def path = line.replaceAll(/#.*/, '').trim()
        if (path) excluded << path
    }
}
def srcIncluded = new File(target, 'src-in-build')
def wanted = [:]
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString()
    if ((rel.endsWith('.java') || rel.endsWith('.kt')) && !excluded.contains('src/main/java/' + rel)) wanted[rel] = f
}
if (srcIncluded.exists()) {
    srcIncluded.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = srcIncluded.toPath().relativize(f.toPath()).toString()
        if (!wanted.containsKey(rel)) f.delete()
    }
}
wanted.each { rel, f ->
    def link = new File(srcIncluded, rel).toPath()
    if (!Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
    }
}
project.compileSourceRoots.remove(srcMain.absolutePath)
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(srcIncluded.absolutePath)
def stubs = new File(base, 'stubs/java')
if (stubs.exists()) {
    // Stand-ins listed in out-of-build.txt (new files waiting) stay out too, as in src/main/java.
    def stubsIncluded = new File(target, 'stubs-in-build')
    def wantedStubs = [:]
    stubs.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = stubs.toPath().relativize(f.toPath()).toString()
        if (rel.endsWith('.java') && !excluded.contains('stubs/java/' + rel)) wantedStubs[rel] = f
    }
    if (stubsIncluded.exists()) {
        stubsIncluded.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            def rel = stubsIncluded.toPath().relativize(f.toPath()).toString()
            if (!wantedStubs.containsKey(rel)) f.delete()
        }
    }
    wantedStubs.each { rel, f ->
        def link = new File(stubsIncluded, rel).toPath()
        if (!Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            Files.createDirectories(link.parent)
            Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
        }
    }
    project.addCompileSourceRoot(stubsIncluded.absolutePath)
}
// The server stand-in runs beside the app in the tests and the start command.
def server = new File(base, 'stubs/server/java')
if (server.exists()) project.addTestCompileSourceRoot(server.absolutePath)

// ---- 3. aapt
def genR = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(genR.absolutePath)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def res = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def apk = new File(target, 'resources.ap_')
def newest = { File f ->
    long t = 0
    if (f.exists()) f.eachFileRecurse { if (it.lastModified() > t) t = it.lastModified() }
    Math.max(t, f.exists() ? f.lastModified() : 0)
}
long inputs = [newest(res), newest(assets), manifest.lastModified(), new File(base, 'build/prepare.groovy').lastModified()].max()
if (!apk.exists() || apk.lastModified() < inputs || !new File(target, 'R.txt').exists()) {
    genR.deleteDir()
    genR.mkdirs()
    def cmd = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', project.properties['framework.res']]
    if (res.exists()) cmd += ['-S', res.path]
    aars.each { d -> def r = new File(d, 'res'); if (r.exists()) cmd += ['-S', r.path] }
    if (assets.exists()) cmd += ['-A', assets.path]
    cmd += ['-J', genR.path, '--custom-package', appPackage, '--output-text-symbols', target.path, '-F', apk.path]
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(new StringBuilder(), err)
    if (proc.waitFor() != 0) {
        apk.delete()
        throw new RuntimeException('aapt failed:\n' + err)
    }
    // aapt writes no entries for folders; Robolectric lists a folder of the assets only from its
    // entry (a phone lists "wifi" among the assets' top names), so each folder gets one
    if (assets.exists()) {
        def copy = new File(target, 'resources.ap_.tmp')
        new java.util.zip.ZipFile(apk).withCloseable { zip ->
            new java.util.zip.ZipOutputStream(new FileOutputStream(copy)).withCloseable { out ->
                assets.eachDirRecurse { d ->
                    out.putNextEntry(new java.util.zip.ZipEntry('assets/' + assets.toURI().relativize(d.toURI()).path))
                    out.closeEntry()
                }
                zip.entries().each { e ->
                    def entry = new java.util.zip.ZipEntry(e)
                    entry.compressedSize = -1
                    out.putNextEntry(entry)
                    zip.getInputStream(e).withCloseable { out << it }
                    out.closeEntry()
                }
            }
        }
        apk.delete()
        copy.renameTo(apk)
    }
}

// ---- 4. R classes of the other packages
def merged = [:]   // "type name" -> line of the merged R.txt
new File(target, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    if (p.length == 4) merged["${p[1]} ${p[2]}".toString()] = p
}
def wantedFields = [:].withDefault { [] as Set }
aars.each { d ->
    def rtxt = new File(d, 'R.txt')
    def man = new File(d, 'AndroidManifest.xml')
    if (!rtxt.exists() || !man.exists()) return
    def pkg = (man.text =~ /package="([^"]+)"/)[0][1]
    rtxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length == 4) wantedFields[pkg] << "${p[1]} ${p[2]}".toString()
    }
}
// The code's own imports of R under other packages.
def allSources = []
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { allSources << it }
if (stubs.exists()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { allSources << it }
def unimported = [:]   // package -> texts of files that use their own package's R without an import
allSources.each { File f ->
    def text = f.getText('UTF-8')
    def imports = (text =~ /(?m)^import ([a-z][\w.]*)\.R;/).collect { it[1] }
    imports.each { pkg ->
        (text =~ /(?<![\w.])R\.(\w+)\.(\w+)/).each { r -> wantedFields[pkg] << "${r[1]} ${r[2]}".toString() }
    }
    (text =~ /([a-z][\w]*(?:\.[a-z]\w*)+)\.R\.(\w+)\.(\w+)/).each { m ->
        if (m[1] != 'android') wantedFields[m[1]] << "${m[2]} ${m[3]}".toString()
    }
    def own = (text =~ /(?m)^package ([\w.]+);/)
    if (!imports && own.find()) unimported.computeIfAbsent(own[0][1]) { [] } << text
}
// A file of a package that has an R of its own may use it without an import.
unimported.each { pkg, texts ->
    if (!wantedFields.containsKey(pkg)) return
    texts.each { text -> (text =~ /(?<![\w.])R\.(\w+)\.(\w+)/).each { r -> wantedFields[pkg] << "${r[1]} ${r[2]}".toString() } }
}
wantedFields.remove(appPackage)
wantedFields.each { pkg, fields ->
    def byType = [:].withDefault { [] }
    fields.each { key ->
        def line = merged[key]
        if (line != null) byType[line[1]] << line
    }
    def sb = new StringBuilder("package ${pkg};\n\n/* Written by build/prepare.groovy from aapt's merged R.txt. */\npublic final class R {\n")
    byType.keySet().sort().each { type ->
        sb << "    public static final class ${type} {\n"
        byType[type].unique { it[2] }.each { l ->
            if (l[0] == 'int[]') sb << "        public static final int[] ${l[2]} = ${l[3]};\n"
            else sb << "        public static final int ${l[2]} = ${l[3]};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    def out = new File(genR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    if (!out.exists() || out.text != sb.toString()) out.text = sb.toString()
}

// ---- 5. Robolectric's test config
def cfg = new File(testClasses, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${appPackage}\n"
