// Run by gmavenplus in phase initialize. Replaces Maven's resolution of this project's
// dependencies with a Gradle-like one and compiles the Android resources:
//  1. collects the whole graph of <dependencies> (a "*:*" exclusion is dropped: it only keeps
//     Maven's own resolution from failing on references typed jar to AAR-only modules),
//     one node per group:artifact whatever its type, the highest version wins;
//  2. fetches each module as .aar when its POM says packaging aar, else as .jar;
//  3. puts classes.jar and libs/*.jar of each AAR on the class paths (kotlinc, javac, surefire);
//  4. runs aapt over src/main/res + the AARs' res (API>29 folders and attrs dropped) ->
//     R.java (app package, android.extraPackages and every AAR package with resources),
//     target/resources.ap_ and target/test-classes/com/android/tools/test_config.properties.
import java.util.zip.ZipFile
import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.util.graph.transformer.*
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator

def t0 = System.currentTimeMillis()
def target = new File(project.build.directory)
def sys = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
def repos = project.remoteProjectRepositories

// ---- 0. sources: src/main/java less the files named in left-out.txt ---------------------------
// kotlinc and javac both read target/built-src, a copy of src/main/java without the left-out files
def srcRoot = new File(project.basedir, 'src/main/java'), builtSrc = new File(target, 'built-src')
def leftOut = new File(project.basedir, 'left-out.txt').readLines()
    .collect { it.replaceAll(/\s.*/, '') }.findAll { it.startsWith('src/') } as Set
builtSrc.deleteDir()
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = project.basedir.toPath().relativize(f.toPath()).toString()
  if (rel in leftOut) return
  def o = new File(builtSrc, srcRoot.toPath().relativize(f.toPath()).toString()); o.parentFile.mkdirs(); o.bytes = f.bytes
}
project.compileSourceRoots.remove(srcRoot.path)
project.addCompileSourceRoot(builtSrc.path)
// stubs/: stand-ins for outside code that can't be had. stubs/main (library stand-ins the app
// compiles against) joins the main sources, stubs/server (the backend replacement) the test sources
def stubsMain = new File(project.basedir, 'stubs/main'), stubsServer = new File(project.basedir, 'stubs/server')
if (stubsMain.exists()) project.addCompileSourceRoot(stubsMain.path)
if (stubsServer.exists()) project.addTestCompileSourceRoot(stubsServer.path)
log.info("android-prep: ${leftOut.size()} source files left out (left-out.txt)")

// ---- 1. collect, Gradle-like --------------------------------------------------------------
def toJarType = { DependencyNode root, ctx ->
  def seen = Collections.newSetFromMap(new IdentityHashMap())
  def walk
  walk = { DependencyNode n ->
    if (!seen.add(n)) return
    def a = n.artifact
    if (a != null && a.extension == 'aar') n.artifact = new AArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version)
    n.children.each(walk)
  }
  walk(root); root
} as DependencyGraphTransformer
def served = [:].withDefault { String gav ->
  def (g, a, v) = gav.tokenize(':')
  try { sys.resolveArtifact(rs, new ArtifactRequest(new AArtifact(g, a, '', 'pom', v), repos, null)); true } catch (ArtifactResolutionException e) { false }
}
// the highest version wins, the highest one whose POM is served (Maven Central lacks some androidx versions)
def highest = { ConflictResolver.ConflictContext c ->
  def items = c.items.sort(false) { a, b -> b.node.version <=> a.node.version }
  c.winner = items.find { it.node.artifact.with { served["${groupId}:${artifactId}:${version}"] } } ?: items[0]
} as ConflictResolver.VersionSelector
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(toJarType,
    new ConflictResolver(highest, new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
    new JavaDependencyContextRefiner())
// a hard version "[x]" (androidx) is read as "x": the highest version wins anyway, and some
// ranges name versions that the repository's metadata does not list
class SoftRanges implements org.eclipse.aether.collection.DependencyManager {
  def inner
  SoftRanges(inner) { this.inner = inner }
  org.eclipse.aether.collection.DependencyManagement manageDependency(org.eclipse.aether.graph.Dependency d) {
    def m = inner.manageDependency(d)
    def v = d.artifact.version =~ /^\[([^,\]]+)\]$/
    if (m?.version == null && v.find()) { m = m ?: new org.eclipse.aether.collection.DependencyManagement(); m.version = v.group(1) }
    m
  }
  org.eclipse.aether.collection.DependencyManager deriveChildManager(org.eclipse.aether.collection.DependencyCollectionContext c) {
    new SoftRanges(inner.deriveChildManager(c))
  }
}
rs.dependencyManager = new SoftRanges(rs.dependencyManager)
def types = rs.artifactTypeRegistry
def deps = project.dependencies.collect { d ->
  def dep = RepositoryUtils.toDependency(d, types)
  dep.setExclusions(dep.exclusions.findAll { !(it.groupId == '*' && it.artifactId == '*') })
}
def managed = (project.dependencyManagement?.dependencies ?: []).collect { RepositoryUtils.toDependency(it, types) }
def creq = new CollectRequest(deps, managed, repos)
creq.rootArtifact = RepositoryUtils.toArtifact(project.artifact)
def gen = new PreorderNodeListGenerator()
sys.collectDependencies(rs, creq).root.accept(gen)
def nodes = gen.nodes.findAll { it.dependency != null }

// ---- 2. fetch each as aar or jar, by the packaging in its POM ------------------------------
def packaging = { a ->
  if (a.classifier || a.file) return 'jar'
  def pom = sys.resolveArtifact(rs, new ArtifactRequest(new AArtifact(a.groupId, a.artifactId, '', 'pom', a.version), repos, null)).artifact.file
  def m = pom.text =~ /<packaging>\s*([\w.-]+)\s*<\/packaging>/
  m.find() ? m.group(1) : 'jar'
}
def fetch = { a, ext ->
  if (a.file) return a.file // system scope
  def r = new AArtifact(a.groupId, a.artifactId, a.classifier, ext, a.version)
  try { sys.resolveArtifact(rs, new ArtifactRequest(r, repos, null)).artifact.file } catch (ArtifactResolutionException e) { null }
}
def handler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def mk = { a, String id, String scope, File f ->
  def ma = new org.apache.maven.artifact.DefaultArtifact(a.groupId, id, a.baseVersion, scope, 'jar', a.classifier ?: null, handler)
  ma.file = f; ma.resolved = true; ma
}
def aarRoot = new File(target, 'aar'), resolved = new LinkedHashSet(), aars = [], missing = []
nodes.each { n ->
  def a = n.artifact, scope = n.dependency.scope ?: 'compile'
  if (!a.file && !served["${a.groupId}:${a.artifactId}:${a.version}"]) { missing << a; return }
  def p = packaging(a)
  if (p == 'pom') return
  def f = p == 'aar' ? fetch(a, 'aar') ?: fetch(a, 'jar') : fetch(a, 'jar') ?: fetch(a, 'aar')
  if (f == null) { missing << a; return }
  if (!f.name.endsWith('.aar')) { resolved << mk(a, a.artifactId, scope, f); return }
  def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
  if (!new File(dir, '.done').exists()) {
    dir.deleteDir()
    new ZipFile(f).withCloseable { z ->
      z.entries().findAll { !it.directory }.each { e ->
        def out = new File(dir, e.name); out.parentFile.mkdirs(); out.bytes = z.getInputStream(e).bytes
      }
    }
    new File(dir, '.done').text = f.path
  }
  def cj = new File(dir, 'classes.jar')
  if (cj.exists()) resolved << mk(a, a.artifactId, scope, cj)
  new File(dir, 'libs').listFiles({ it.name.endsWith('.jar') } as FileFilter)?.sort()?.each { j ->
    resolved << mk(a, "${a.artifactId}__${j.name - '.jar'}", scope, j)
  }
  aars << [dir: dir, pkg: new File(dir, 'AndroidManifest.xml').text.find(/package\s*=\s*"([^"]+)"/) { it[1] }]
}
project.setResolvedArtifacts(resolved)
target.mkdirs() // for a javac/kotlinc run outside Maven
new File(target, 'compile-classpath.txt').text = resolved.findAll { it.scope in ['compile', 'provided', 'system'] }*.file*.path.join(File.pathSeparator)
if (missing) log.warn("android-prep: not served, left out: ${missing.join(', ')}")
log.info("android-prep: ${resolved.size()} class path entries from ${nodes.size()} modules (${aars.size()} AARs)")

// ---- 3. resources: strip what API 29's framework-res cannot link, run aapt -----------------
def fw = '/usr/share/android-framework-res/framework-res.apk'
if (!new File('/usr/bin/aapt').exists() || !new File(fw).exists())
  throw new IllegalStateException('aapt / framework-res.apk missing: run scripts/setup-android-tools.sh')
def publicAttrs = ['aapt', 'dump', 'resources', fw].execute().text.readLines()
    .findAll { it.contains('spec resource 0x0101') && it.contains(' android:attr/') }
    .collect { it.replaceAll(/.* android:attr\/([^:]+):.*/, '$1') } as Set
def resRoot = new File(target, 'aar-res'), resDirs = [], pkgs = [] as LinkedHashSet, newAttrs = [] as TreeSet
def strip = { String s, Map macros ->
  // aapt2-only syntax that aapt 1 rejects: <id>, <macro>, repeated attrs in a declare-styleable
  s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
  s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+)(%p?)?\s*<\/dimen>/) { all, n, v, pc ->
    "<item type=\"dimen\" format=\"${pc ? 'fraction' : 'float'}\" name=\"${n}\">${v}${pc ?: ''}</item>" }
  s = s.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
  s = s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
  s = s.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
    def seen = [] as Set
    block.replaceAll(/(?s)<attr\b[^>]*?\bname="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest -> seen.add(n) ? all : '' }
  }
  // framework attrs: no format (aapt 1: "already defined"); one that API 29 lacks (android:lStar ...)
  // becomes a local attr android_X, so that R.styleable.Foo_android_X still exists (never set)
  s = s.replaceAll(/<attr\b[^>]*?\bname="android:(\w+)"[^>]*?\/>/) { all, n ->
    if (n in publicAttrs) return "<attr name=\"android:${n}\"/>"
    newAttrs << n; "<attr name=\"android_${n}\"/>"
  }
  s = s.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> n in publicAttrs ? all : '' }
  s.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> n in publicAttrs ? all : '' }
}
def appRes = new File(project.basedir, 'src/main/res')
if (appRes.exists()) resDirs << appRes
aars.each { m ->
  def res = new File(m.dir, 'res'), rtxt = new File(m.dir, 'R.txt')
  if (m.pkg && ((rtxt.exists() && rtxt.length() > 0) || res.exists())) pkgs << m.pkg
  if (!res.exists()) return
  def out = new File(resRoot, m.dir.name)
  if (!new File(out, '.done').exists()) {
    out.deleteDir()
    def macros = [:]
    res.eachDir { d -> if (d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
      (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*<\/macro>/).each { all, n, v -> macros[n] = v }
    } }
    res.eachDir { d ->
      def v = (d.name =~ /-v(\d+)(-|$)/)
      if (v.find() && (v.group(1) as int) > 29) return
      d.eachFile { f ->
        def o = new File(out, "res/${d.name}/${f.name}"); o.parentFile.mkdirs()
        // aapt 1 wants @+id at the first use of an id in a layout, aapt2 does not
        def x = f.name.endsWith('.xml') ? strip(f.getText('UTF-8'), macros) : null
        if (x != null && !d.name.startsWith('values')) x = x.replace('"@id/', '"@+id/')
        if (x != null) o.text = x else o.bytes = f.bytes
      }
    }
    new File(out, '.done').text = ''
  }
  if (new File(out, 'res').exists()) resDirs << new File(out, 'res')
}
def compat = new File(resRoot, '_api29compat/res/values/attrs.xml'); compat.parentFile.mkdirs()
newAttrs.addAll(new File(resRoot, 'newattrs.txt').with { it.exists() ? it.readLines() : [] })
new File(resRoot, 'newattrs.txt').text = newAttrs.join('\n')
compat.text = '<resources>\n' + newAttrs.collect { "  <attr name=\"android_${it}\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>\n" }.join('') + '</resources>\n'
resDirs << compat.parentFile.parentFile
def appPkg = project.properties['android.package']
pkgs.addAll((project.properties['android.extraPackages'] ?: '').tokenize(':'))
pkgs.remove(appPkg)
def rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path, '-I', fw,
           '-J', rDir.path, '-F', apk.path, '--custom-package', appPkg, '--extra-packages', pkgs.join(':')]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(project.basedir, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute(); def err = new StringBuffer(); proc.consumeProcessErrorStream(err); proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n${err}")
project.addCompileSourceRoot(rDir.path)
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.path
props['android_merged_assets'] = assets.path
props['android_resource_apk'] = apk.path
props['android_custom_package'] = appPkg
cfg.withWriter { props.store(it, null) }
log.info("android-prep: aapt linked ${resDirs.size()} res dirs, R for ${pkgs.size() + 1} packages, ${System.currentTimeMillis() - t0} ms")
